// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core;

public class RequestConfig {
    public long getDelayMillis() { return 0L; }
    public int getMaxBatchSize() { return 0; }
    public void onBatchResult(int p0, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p1) { }
}
