// Stand-in for the ad SDK's batch result ResponseItem (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

import com.bytedance.sdk.component.cache2.CacheEntry;

import java.util.List;

public class ResponseItem {
    private final DispatchResult result;
    private final List<CacheEntry> entries;

    public ResponseItem(DispatchResult result, List<CacheEntry> entries) {
        this.result = result;
        this.entries = entries;
    }

    public DispatchResult getResult() { return result; }

    public List<CacheEntry> getEntries() { return entries; }
}
