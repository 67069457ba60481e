// Stand-in for the ad SDK class RewardView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardView {
    public void pausePlayback() { }
    public void resumePlayback() { }
    public void setSize(int p0, int p1) { }
    public void show() { }
}
