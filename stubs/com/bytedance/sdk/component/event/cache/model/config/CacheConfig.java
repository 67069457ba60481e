// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.model.config;

public class CacheConfig {
    public static com.bytedance.sdk.component.event.cache.model.config.CacheConfig getDefault() { return null; }
    public int getFlushThreshold() { return 0; }
    public int getMaxBatchSize() { return 0; }
}
