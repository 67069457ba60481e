// Stand-in for the ad SDK's end card manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class EndCardManager {
    public boolean isShowing(com.bytedance.sdk.openadsdk.component.reward.controller2.BaseEndCard p0) { return false; }
    public void showEndCard() { }
}
