// Stand-in for the ad SDK class VideoPlayerController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.player;

public class VideoPlayerController {
    public VideoPlayerController() { }
    public VideoPlayerController(android.content.Context p0, android.widget.FrameLayout p1, com.bytedance.sdk.openadsdk.core.model.AdModel p2) { }
    public long getBufferedTime() { return 0L; }
    public int getCurrentPlayPosition() { return 0; }
    public int getPlayerStatus() { return 0; }
    public long getTotalDuration() { return 0L; }
    public com.bykv.vk.openvk.component.video.api.VideoPlayer getVideoPlayer() { return null; }
    public void pauseVideo() { }
    public void play() { }
    public void releaseResources() { }
    public void reportPlayback(com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext.PlaybackState p0) { }
    public Object setVideoListener(com.bykv.vk.openvk.component.video.api.player.callback.VideoPlayerListener p0) { return null; }
    public boolean startPlay(com.bykv.vk.openvk.component.video.api.model.VideoModel p0) { return false; }
}
