// Stand-in for the ad SDK class PlaybackController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class PlaybackController {
    public long getDuration() { return 0L; }
    public long getPosition() { return 0L; }
    public boolean isPaused() { return false; }
    public void play() { }
    public void setState(int p0, int p1) { }
}
