// Stand-in for the ad SDK class LogStatsCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.log.callback;

public interface LogStatsCallback {
    void flush() ;
    void upload(com.bytedance.sdk.openadsdk.log.LogStatsProvider provider) ;
    void upload(com.bytedance.sdk.openadsdk.log.LogStatsProvider provider, boolean urgent) ;
}
