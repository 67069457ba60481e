// Stand-in for the ad SDK's view RewardFullBaseLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardFullBaseLayout extends android.widget.FrameLayout {
    public RewardFullBaseLayout(android.content.Context context) {
        super(context);
    }
}
