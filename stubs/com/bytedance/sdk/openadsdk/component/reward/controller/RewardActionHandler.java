// Stand-in for the ad SDK's reward action handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardActionHandler {
    public RewardActionHandler(RewardContext rewardContext) {
    }
    public void setFullScreen(boolean p0) { }
    public void resumeAction() { }
}
