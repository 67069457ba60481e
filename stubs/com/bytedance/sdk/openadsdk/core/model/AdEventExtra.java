// Stand-in for the ad SDK's ad event extra (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdEventExtra {
    public org.json.JSONObject toJsonObject() { return null; }
}
