// Stand-in for the ad SDK's batch uploader BatchProcessor (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task;

import com.bytedance.sdk.component.cache2.CacheEntry;

import java.util.List;

public interface BatchProcessor {
    void process(List<CacheEntry> entries, ResultCallback callback);
}
