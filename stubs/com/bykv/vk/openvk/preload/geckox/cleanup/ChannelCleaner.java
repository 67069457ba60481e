// Stand-in for the ad SDK class ChannelCleaner (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.cleanup;

public class ChannelCleaner {
    public static void clean(java.lang.String p0) { }
}
