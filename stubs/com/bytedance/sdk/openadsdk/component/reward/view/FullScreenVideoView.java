// Stand-in for the ad SDK's full-screen video view holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullScreenVideoView extends RewardVideoView {
    public FullScreenVideoView(com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext rewardContext) {
        super(rewardContext);
    }
}
