// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public interface CacheConfig {
    default Object getStore() { return null; }
}
