// Stand-in for the ad SDK class EventWriter (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.stats.json;

public interface EventWriter {
    void write(org.json.JSONObject p0, long p1) throws org.json.JSONException;
}
