// Stand-in for the ad SDK's reward report handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardReportHandler {
    public RewardReportHandler(RewardContext rewardContext) {
    }
}
