// Stand-in for the ad SDK class c_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report;

public class c_2 {
    public static void b(java.lang.Object p0, java.lang.Object p1, java.lang.String p2, org.json.JSONObject p3) { }
    public static class b {
    }
}
