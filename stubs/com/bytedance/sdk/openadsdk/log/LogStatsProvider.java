// Stand-in for the ad SDK class LogStatsProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.log;

public class LogStatsProvider {
    public com.bytedance.sdk.openadsdk.stats.model.LogStats getLogStats() throws java.lang.Exception { return null; }
}
