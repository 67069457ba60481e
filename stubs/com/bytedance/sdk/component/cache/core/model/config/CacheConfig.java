// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core.model.config;

public class CacheConfig extends com.bytedance.sdk.component.event.cache.model.config.CacheConfig {
    public int getBatchSize() { return 0; }
    public static com.bytedance.sdk.component.cache.core.model.config.CacheConfig getDefault() { return null; }
    public int getMaxRecords() { return 0; }
}
