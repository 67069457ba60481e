// Stand-in for the ad SDK class CacheHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public interface CacheHandler {
    void dispatch(com.bytedance.sdk.component.cache2.CacheEntry p0, int p1);
    default void dispatchBatch(int level, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> entryList) { }
    default boolean evictExpired(int p0, boolean p1) { return false; }
    default java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> fetchRecords(int p0, int p1, java.util.List<java.lang.String> p2) { return null; }
    default boolean hasCache(int size, boolean flag) { return false; }
    default java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> loadCache(int level, int count, java.util.List<String> keys) { return null; }
    default void notifyUpdate(int p0, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p1) { }
}
