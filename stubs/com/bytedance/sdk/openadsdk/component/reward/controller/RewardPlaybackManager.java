// Stand-in for the ad SDK's reward playback manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardPlaybackManager extends PlaybackController {
    public RewardPlaybackManager(RewardContext rewardContext) {
    }
    public void pause() { }
    public void setFullScreen(boolean p0) { }
    public boolean isStarted() { return false; }
    public void play() { }
    public boolean isPaused() { return false; }
    public void setMuted(boolean p0) { }
    public void setVideoMute(boolean p0) { }
    public void setPlayPosition(long p0) { }
    public boolean isVideoMute() { return false; }
    public long getPlayPosition() { return 0; }
}
