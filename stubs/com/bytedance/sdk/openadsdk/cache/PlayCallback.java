// Stand-in for the ad SDK class PlayCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.cache;

public class PlayCallback {
    public void dispatch(java.lang.String p0, org.json.JSONObject p1) { }
}
