// Stand-in for the ad SDK class NetworkUtils (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class NetworkUtils {
    public static String getNetworkName(android.content.Context p0) { return null; }
    public static int getNetworkType(com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController p0) { return 0; }
    public static String getProcessName(android.content.Context p0) { return null; }
    public static String processName;
    public static String queryProcessName() { return null; }
    public static String readProcessName() { return null; }
}
