// Stand-in for the ad SDK class FullScreenVideoView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullScreenVideoView extends com.bytedance.sdk.openadsdk.component.reward.view.RewardVideoView {
    public FullScreenVideoView() { }
}
