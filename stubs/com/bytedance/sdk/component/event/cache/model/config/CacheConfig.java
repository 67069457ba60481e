// Stand-in for the ad SDK's per-store limits CacheConfig (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache.model.config;

public class CacheConfig {
    private static final CacheConfig DEFAULT = new CacheConfig();

    public int flushThreshold;
    public int maxBatchSize;
    public int batchSize;
    public int maxRecords;
    public int limit;

    public static CacheConfig getDefault() { return DEFAULT; }

    public int getFlushThreshold() { return flushThreshold; }

    public int getMaxBatchSize() { return maxBatchSize; }

    public int getBatchSize() { return batchSize; }

    public int getMaxRecords() { return maxRecords; }

    public int getLimit() { return limit; }
}
