// Stand-in for the ad SDK class CacheFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task2;

public class CacheFactory {
    public com.bytedance.sdk.component.dispatch.DispatchResult sendBatch(java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p0) { return null; }
    public com.bytedance.sdk.component.dispatch.DispatchResult sendJson(org.json.JSONObject p0) { return null; }
}
