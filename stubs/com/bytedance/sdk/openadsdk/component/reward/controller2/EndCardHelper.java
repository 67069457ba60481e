// Stand-in for the ad SDK's end card layout helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller2;

public class EndCardHelper {
    public static boolean canRender(com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo p0) { return false; }
    public static void render(com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo p0, com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p1) { }
    public static void attachStyleOne(com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p0) { }
    public static void attachStyleTwo(com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p0) { }
}
