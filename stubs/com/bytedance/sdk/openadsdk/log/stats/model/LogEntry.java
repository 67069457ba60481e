// Stand-in for the ad SDK class LogEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.log.stats.model;

public class LogEntry {
    public LogEntry() { }
    public LogEntry(java.lang.String p0, org.json.JSONObject p1) { }
    public com.bytedance.sdk.openadsdk.core.model.AdModel data;
}
