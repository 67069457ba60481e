// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache3;

public class CacheManager {
}
