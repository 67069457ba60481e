// Stand-in for the ad SDK's log stats provider (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.log;

public interface LogStatsProvider {
    com.bytedance.sdk.openadsdk.stats.model.LogStats getLogStats() throws Exception;
}
