// Stand-in for the ad SDK's ad model parser (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdModelParser {
    public static com.bytedance.sdk.openadsdk.core.model.AdModel parse(org.json.JSONObject json) { return null; }
}
