// Stand-in for the ad SDK class RFEndCardBackUpLayout (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RFEndCardBackUpLayout {
    public RFEndCardBackUpLayout() { }
    public RFEndCardBackUpLayout(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0) { }
}
