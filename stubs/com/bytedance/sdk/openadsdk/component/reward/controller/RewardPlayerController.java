// Stand-in for the ad SDK's reward player controller (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardPlayerController {
    public RewardPlayerController(RewardContext rewardContext) {
    }
}
