// Stand-in for the ad SDK class RewardPlaybackManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardPlaybackManager extends com.bytedance.sdk.openadsdk.component.reward.controller.PlaybackController {
    public RewardPlaybackManager() { }
    public int getPlayPosition() { return 0; }
    public boolean isPaused() { return false; }
    public boolean isStarted() { return false; }
    public boolean isVideoMute() { return false; }
    public void pause() { }
    public void play() { }
    public void setFullScreen(boolean p0) { }
    public void setMuted(boolean p0) { }
    public int setPlayPosition(long p0) { return 0; }
    public void setVideoMute(boolean p0) { }
}
