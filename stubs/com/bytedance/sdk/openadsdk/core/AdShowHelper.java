// Stand-in for the ad SDK class AdShowHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdShowHelper {
    public static void onAdReported(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { }
    public static void onAdShown(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { }
}
