// Stand-in for the ad SDK class EndCardHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.controller2;

public class EndCardHelper {
    public static void attachStyleOne(com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p0) { }
    public static void attachStyleTwo(com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p0) { }
    public static boolean canRender(com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo p0) { return false; }
    public static void render(com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo p0, com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout p1) { }
}
