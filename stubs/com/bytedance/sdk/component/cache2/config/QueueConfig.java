// Stand-in for the ad SDK class QueueConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache2.config;

public class QueueConfig extends com.bytedance.sdk.component.event.cache.model.config.CacheConfig {
    public int getLimit() { return 0; }
}
