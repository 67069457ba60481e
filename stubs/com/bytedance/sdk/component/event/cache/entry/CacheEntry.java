// Stand-in for the ad SDK's event cache entry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache.entry;

public interface CacheEntry {
    byte getType();
    org.json.JSONObject getJsonData();
    String getRequestId();
}
