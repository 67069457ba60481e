// Stand-in for the ad SDK's store router CacheHandler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.strategy;

import com.bytedance.sdk.component.cache2.CacheEntry;

import java.util.List;

public interface CacheHandler {
    void dispatch(CacheEntry entry, int type);

    void notifyUpdate(int code, List<CacheEntry> entries);

    List<CacheEntry> fetchRecords(int code, int type, List<String> excluded);

    boolean evictExpired(int code, boolean force);
}
