// Stand-in for the ad SDK class TTWebsiteActivity (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.activity;

public class TTWebsiteActivity {
    public static void open(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2) { }
}
