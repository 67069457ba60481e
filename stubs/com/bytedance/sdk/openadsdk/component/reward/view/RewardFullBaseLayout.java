// Stand-in for the ad SDK class RewardFullBaseLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardFullBaseLayout extends android.widget.FrameLayout {
    public RewardFullBaseLayout(android.content.Context p0) { super(p0); }
}
