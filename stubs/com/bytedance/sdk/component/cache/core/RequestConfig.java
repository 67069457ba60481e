// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core;

public class RequestConfig {
    public int getMaxBatchSize() { return 0; }
    public long getDelayMillis() { return 0L; }
    public void onBatchResult(int code, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> entries) { }
}
