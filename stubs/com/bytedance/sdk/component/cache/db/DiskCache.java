// Stand-in for the ad SDK class DiskCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.db;

public class DiskCache {
    public DiskCache() { }
    public DiskCache(android.content.Context p0, com.bytedance.sdk.component.event.cache.entry.config.CacheConfig p1) { }
    public void insert(com.bytedance.sdk.component.cache2.CacheEntry p0) { }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> queryRecords(int p0, java.lang.String p1) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> queryRecordsFor(java.lang.String p0) { return null; }
    public boolean reachedLimit(int p0) { return false; }
    public void save(java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p0) { }
}
