// Stand-in for the ad SDK's dispatch response item (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class ResponseItem {
    public ResponseItem(DispatchResult result, java.util.List<com.bytedance.sdk.component.event.cache.entry.CacheEntry> entries) { }
}
