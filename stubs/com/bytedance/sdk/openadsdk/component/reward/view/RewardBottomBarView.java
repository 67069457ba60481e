// Stand-in for the ad SDK class RewardBottomBarView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardBottomBarView extends com.bytedance.sdk.openadsdk.component.reward.view.BottomBarView {
    public RewardBottomBarView() { }
}
