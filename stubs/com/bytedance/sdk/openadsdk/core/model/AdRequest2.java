// Stand-in for the ad SDK class AdRequest2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdRequest2 {
    public static com.bytedance.sdk.openadsdk.core.model.AdRequest2 fromJson(org.json.JSONObject p0) { return null; }
    public org.json.JSONObject toJson() { return null; }
}
