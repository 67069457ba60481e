// Stand-in for the ad SDK class AdEventExtra (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdEventExtra {
    public static Object buildTouchInfo(android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.model.TouchPoint> p0, int p1) { return null; }
    public org.json.JSONObject toJsonObject() { return null; }
}
