// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.entry;

public class CacheEntry {
    public org.json.JSONObject getJsonData() { return null; }
    public String getRequestId() { return null; }
    public byte getType() { return 0; }
}
