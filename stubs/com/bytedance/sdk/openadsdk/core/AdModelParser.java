// Stand-in for the ad SDK class AdModelParser (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdModelParser {
    public static com.bytedance.sdk.openadsdk.core.model.AdModel parse(org.json.JSONObject p0) { return null; }
}
