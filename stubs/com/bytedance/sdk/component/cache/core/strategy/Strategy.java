// Stand-in for the ad SDK class Strategy (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core.strategy;

public class Strategy {
    public boolean clearExpired(int p0, boolean p1) { return false; }
    public void handleResult(int p0, java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p1) { }
    public Object loadRecords(int p0, int p1, Object p2) { return null; }
    public void saveRecord(com.bytedance.sdk.component.cache2.CacheEntry p0, int p1) { }
}
