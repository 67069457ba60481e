// Stand-in for the ad SDK class BaseVideoController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.base;

public class BaseVideoController {
    public BaseVideoController() { }
    public BaseVideoController(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, android.view.ViewGroup p2) { }
    public java.lang.String adModel;
    public void bindAdInfo(com.bytedance.sdk.openadsdk.report.PlayProgressTracker p0) { }
    public void bindAdInfoForPlay(com.bytedance.sdk.openadsdk.report.PlayProgressTracker p0) { }
    public android.widget.FrameLayout container;
    public int currentPosition;
    public void dispatchPlayerEvent(com.bykv.vk.openvk.component.video.api.model.PlayerError p0) { }
    public void fallbackPlay() { }
    public Object finished;
    public Object flag;
    public long getCurrentPlayTime() { return 0L; }
    public long getDuration() { return 0L; }
    public Object getPlayerOptions() { return null; }
    public Object getProgress() { return null; }
    public boolean isVideoSupported() { return false; }
    public java.util.concurrent.atomic.AtomicBoolean loading;
    public String logTag;
    public int maxPosition;
    public int muted;
    public Object nativePlayer;
    public void onRelease() { }
    public void onVideoError(boolean playable, int errorCode) { }
    public void onViewClick( com.bykv.vk.openvk.component.video.api.view.PlayerView container, android.view.View v) { }
    public void pausePlayback() { }
    public void pauseVideo() { }
    public com.bytedance.sdk.openadsdk.report.PlayProgressTracker playInfo;
    public Object playbackCallback;
    public com.bykv.vk.openvk.component.video.api.VideoPlayer player;
    public void prepareSource() { }
    public void prepareVideo() { }
    public void releaseResources() { }
    public void reportPause() { }
    public void resetPlayer() { }
    public Object runWhenReady(java.lang.Runnable p0) { return null; }
    public void seekTo(int p0) { }
    public void setVideoModel(com.bykv.vk.openvk.component.video.api.model.VideoModel p0) { }
    public boolean startPlayVideo( com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel) { return false; }
    public int totalDuration;
    public android.os.Handler uiHandler;
    public Object videoSettings;
    public boolean visible;
}
