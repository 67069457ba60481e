// Stand-in for the ad SDK's reward bar helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardBarHelper {
    public RewardBarHelper(RewardContext rewardContext) {
    }
}
