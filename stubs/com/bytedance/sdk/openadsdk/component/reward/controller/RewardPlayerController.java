// Stand-in for the ad SDK class RewardPlayerController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardPlayerController {
    public RewardPlayerController() { }
}
