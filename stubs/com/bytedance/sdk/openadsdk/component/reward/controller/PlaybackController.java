// Stand-in for the ad SDK's reward playback controller (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class PlaybackController {
    public long getPosition() { return 0; }
    public void setState(int p0, int p1) { }
    public boolean isPaused() { return false; }
    public long getDuration() { return 0; }
    public void play() { }
}
