// Stand-in for the ad SDK's event decorator callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.json;

public interface EventCallback {
    void fillEvent(org.json.JSONObject event) throws org.json.JSONException;
}
