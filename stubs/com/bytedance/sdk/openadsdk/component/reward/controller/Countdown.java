// Stand-in for the ad SDK's reward countdown (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class Countdown {
    public Countdown(RewardContext rewardContext) {
    }
    public void setPaused(boolean p0) { }
    public void reset() { }
    public void setShown(boolean p0) { }
    public void resume() { }
    public void finish() { }
    public void start() { }
    public void clear() { }
    public void setText(java.lang.String p0) { }
    public void setLoadingProgress(int p0) { }
    public boolean isCompleted(long p0, boolean p1) { return false; }
}
