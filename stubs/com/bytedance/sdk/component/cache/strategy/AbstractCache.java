// Stand-in for the ad SDK class AbstractCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public class AbstractCache {
    public boolean clearExpired(int eventCode, boolean force) { return false; }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> loadRecords(int eventCode, int eventType, java.util.List<String> blacklist) { return null; }
    public void removeRecords(int event, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> list) { }
    public void saveRecord(com.bytedance.sdk.component.cache2.CacheEntry entry, int event) { }
}
