// Stand-in for the ad SDK class LogStats (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.stats.model;

public interface LogStats {
    org.json.JSONObject toJson();
}
