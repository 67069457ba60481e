// Stand-in for the ad SDK's reward view holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardView {
    public void pausePlayback() { }
    public void resumePlayback() { }
    public void show() { }
    public void setSize(int p0, int p1) { }
}
