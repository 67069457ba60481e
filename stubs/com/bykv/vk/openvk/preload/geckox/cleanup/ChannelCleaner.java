// Stand-in for the ad SDK's preload ChannelCleaner (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.cleanup;

public class ChannelCleaner {
    public static void clean(String path) { }
}
