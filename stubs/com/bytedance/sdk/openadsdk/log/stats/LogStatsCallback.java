// Stand-in for the ad SDK class LogStatsCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.log.stats;

public class LogStatsCallback {
}
