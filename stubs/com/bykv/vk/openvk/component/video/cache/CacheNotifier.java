// Stand-in for the ad SDK's video CacheNotifier (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.cache;

public class CacheNotifier {
    public static void notifyListener() { }
}
