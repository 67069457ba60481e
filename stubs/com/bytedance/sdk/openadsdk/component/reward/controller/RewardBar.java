// Stand-in for the ad SDK's reward bar (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardBar {
    public android.view.View getView() { return null; }
}
