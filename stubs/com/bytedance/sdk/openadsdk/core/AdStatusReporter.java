// Stand-in for the ad SDK class AdStatusReporter (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdStatusReporter {
    public static void report(com.bytedance.sdk.openadsdk.core.model.AdModel p0, java.lang.String p1, int p2, Object p3) { }
    public static void report(com.bytedance.sdk.openadsdk.core.model.AdModel p0, java.lang.String p1, int p2, org.json.JSONObject p3) { }
}
