// Stand-in for the ad SDK class DeviceInfo (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class DeviceInfo {
    public static com.bytedance.sdk.openadsdk.core.DatabaseManager get(com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController p0) { return null; }
    public static int getAccessType(android.content.Context p0) { return 0; }
}
