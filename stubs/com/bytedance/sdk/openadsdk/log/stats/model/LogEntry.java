// Stand-in for the ad SDK's log entry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.log.stats.model;

public class LogEntry {
    public final org.json.JSONObject data;
    public LogEntry(String id, org.json.JSONObject data) { this.data = data; }
}
