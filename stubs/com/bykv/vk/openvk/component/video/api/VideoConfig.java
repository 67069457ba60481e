// Stand-in for the ad SDK class VideoConfig (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api;

public class VideoConfig {
    public static android.content.MutableContextWrapper getContext() { return null; }
    public static com.bytedance.sdk.component.net.core.HttpClient getHttpClient() { return null; }
    public static int getPlayerType() { return 0; }
}
