// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.entry.config;

public class CacheConfig extends com.bytedance.sdk.component.cache2.config.QueueConfig {
    public int getBatchSize() { return 0; }
}
