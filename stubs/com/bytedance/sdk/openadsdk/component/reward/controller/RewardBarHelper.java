// Stand-in for the ad SDK class RewardBarHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardBarHelper {
    public RewardBarHelper() { }
}
