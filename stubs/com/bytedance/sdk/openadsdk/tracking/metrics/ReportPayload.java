// Stand-in for the ad SDK class ReportPayload (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.tracking.metrics;

public interface ReportPayload {
    void writeTo(org.json.JSONObject p0);
}
