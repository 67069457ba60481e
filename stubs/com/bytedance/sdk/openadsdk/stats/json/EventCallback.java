// Stand-in for the ad SDK class EventCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.stats.json;

public class EventCallback {
    public void decorate(org.json.JSONObject p0) { }
    public void fillData(org.json.JSONObject jsonObject) throws org.json.JSONException{ }
    public void fillEvent(org.json.JSONObject event) throws org.json.JSONException{ }
}
