// Stand-in for the ad SDK class SqlCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.db;

public class SqlCache {
    public SqlCache() { }
    public SqlCache(android.content.Context p0, com.bytedance.sdk.component.event.cache.entry.config.CacheConfig p1) { }
    public void insert(com.bytedance.sdk.component.cache2.CacheEntry p0) { }
    public boolean isFull(int p0) { return false; }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> loadEntries(int p0, java.lang.String p1) { return null; }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> loadPage(java.lang.String p0) { return null; }
    public void saveEntries(java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p0) { }
}
