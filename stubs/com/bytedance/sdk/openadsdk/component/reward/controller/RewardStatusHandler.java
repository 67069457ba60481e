// Stand-in for the ad SDK class RewardStatusHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardStatusHandler {
    public RewardStatusHandler() { }
    public RewardStatusHandler(com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext rewardContext) { }
    public void init() { }
    public void refresh() { }
    public void release() { }
    public void handleStatus(boolean p0, boolean p1, boolean p2, com.bytedance.sdk.openadsdk.component.reward.controller2.BaseEndCard p3, int p4) { }
    public void prepare() { }
}
