// Stand-in for the ad SDK class AdStatsReporter (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdStatsReporter {
    public static void report(com.bytedance.sdk.openadsdk.core.model.AdModel p0, java.lang.String p1, int p2, org.json.JSONObject p3) { }
}
