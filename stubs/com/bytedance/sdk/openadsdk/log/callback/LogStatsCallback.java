// Stand-in for the ad SDK's log stats upload callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.log.callback;

public interface LogStatsCallback {
    void flush();
    void upload(com.bytedance.sdk.openadsdk.log.LogStatsProvider provider);
    void upload(com.bytedance.sdk.openadsdk.log.LogStatsProvider provider, boolean urgent);
}
