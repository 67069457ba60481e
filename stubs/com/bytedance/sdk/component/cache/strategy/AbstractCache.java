// Stand-in for the ad SDK's record strategy AbstractCache (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.strategy;

import com.bytedance.sdk.component.cache2.CacheEntry;

import java.util.List;

public abstract class AbstractCache {
    public abstract void saveRecord(CacheEntry entry, int event);

    public abstract void removeRecords(int event, List<CacheEntry> list);

    public abstract List<CacheEntry> loadRecords(int eventCode, int eventType, List<String> blacklist);

    public abstract boolean clearExpired(int eventCode, boolean force);
}
