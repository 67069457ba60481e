// Stand-in for the ad SDK class ProxyCache (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache.proxy.data;

public class ProxyCache {
}
