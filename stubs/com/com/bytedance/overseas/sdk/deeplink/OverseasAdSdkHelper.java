// Stand-in for the ad SDK class OverseasAdSdkHelper (not in this project; members are those the fragments call).
package com.com.bytedance.overseas.sdk.deeplink;

public class OverseasAdSdkHelper {
    public static com.com.bytedance.overseas.sdk.deeplink.JumpHandler create(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2) { return null; }
    public static com.com.bytedance.overseas.sdk.deeplink.JumpHandler create(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2) { return null; }
}
