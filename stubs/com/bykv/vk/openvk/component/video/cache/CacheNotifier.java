// Stand-in for the ad SDK class CacheNotifier (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache;

public class CacheNotifier {
    public static void notifyListener() { }
}
