// Stand-in for the ad SDK class RewardActionHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardActionHandler {
    public RewardActionHandler() { }
    public void resumeAction() { }
    public void setFullScreen(boolean p0) { }
}
