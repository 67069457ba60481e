// Stand-in for the ad SDK's website activity (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.activity;

public class TTWebsiteActivity extends android.app.Activity {
    public static void open(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2) { }
}
