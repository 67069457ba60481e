// Stand-in for the ad SDK class CacheTypes (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.net.proxy.db;

public class CacheTypes {
    public static int typeOf(boolean p0) { return 0; }
}
