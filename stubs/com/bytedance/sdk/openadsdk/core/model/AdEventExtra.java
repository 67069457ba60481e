// Stand-in for the ad SDK's ad event extra (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdEventExtra {
    public org.json.JSONObject toJsonObject() { return null; }
    public static org.json.JSONObject buildTouchInfo(android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.model.TouchPoint> p0, int p1) { return null; }
}
