// Stand-in for the ad SDK class BaseVideoPlayer (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.engine.player;

public class BaseVideoPlayer {
    public void addListener(com.bykv.vk.openvk.component.video.api.VideoPlayer.Listener p0) { }
    public void addListener(com.bytedance.sdk.openadsdk.core.video.playback.LoopingSpeedPlayer.ListenerProxy p0) { }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public void restart() { }
    public void setProgressInterval(int p0) { }
    public void setPlayerOptions(Object options) { }
    public void setVideoSettings(com.bytedance.sdk.openadsdk.core.video.base.BaseVideoController.VideoSettings settings) { }
    public void start(boolean p0, long position, boolean muted) { }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public boolean isPaused() { return false; }
    public boolean isPlaying() { return false; }
    public void setState(int state) { }
    public long getLastPosition() { return 0L; }
    public void release() { }
}
