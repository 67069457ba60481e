// Stand-in for the ad SDK's reward layout handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class LayoutHandler {
    public void refreshLayout() { }
}
