// Stand-in for the ad SDK class TemplateCombiner (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class TemplateCombiner {
    public static org.json.JSONObject combine(org.json.JSONObject p0, org.json.JSONObject p1) { return null; }
}
