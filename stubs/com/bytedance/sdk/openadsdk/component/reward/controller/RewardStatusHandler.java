// Stand-in for the ad SDK class RewardStatusHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardStatusHandler {
    public RewardStatusHandler() { }
    public void init() { }
    public void refresh() { }
    public void release() { }
}
