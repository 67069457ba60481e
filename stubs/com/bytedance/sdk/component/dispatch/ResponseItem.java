// Stand-in for the ad SDK class ResponseItem (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch;

public class ResponseItem {
    public ResponseItem() { }
    public ResponseItem(com.bytedance.sdk.component.dispatch.DispatchResult p0, java.util.List<com.bytedance.sdk.component.event.cache.entry.CacheEntry> p1) { }
    public java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> getEntries() { return null; }
    public com.bytedance.sdk.component.dispatch.DispatchResult getResult() { return null; }
}
