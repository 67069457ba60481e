// Stand-in for the ad SDK class GeckoConfig (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox;

public class GeckoConfig {
    public com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController context;
    public String deviceId;
    public void downloadFile(java.lang.String p0, long p1, com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream p2) { }
    public com.bykv.vk.openvk.preload.geckox.GeckoConfig downloader;
    public com.bykv.vk.openvk.preload.geckox.GeckoConfig networkImpl;
    public static java.util.concurrent.Executor getExecutor() { return null; }
    public Object host;
}
