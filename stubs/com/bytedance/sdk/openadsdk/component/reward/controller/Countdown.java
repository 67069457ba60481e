// Stand-in for the ad SDK class Countdown (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class Countdown {
    public Countdown() { }
    public void clear() { }
    public void finish() { }
    public void reset() { }
    public void resume() { }
    public void setPaused(boolean p0) { }
    public void setShown(boolean p0) { }
    public void setText(java.lang.String p0) { }
    public void start() { }
}
