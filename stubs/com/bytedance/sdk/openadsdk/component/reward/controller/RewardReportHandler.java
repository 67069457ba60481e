// Stand-in for the ad SDK class RewardReportHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardReportHandler {
    public RewardReportHandler() { }
}
