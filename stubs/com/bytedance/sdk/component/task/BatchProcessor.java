// Stand-in for the ad SDK's batch processor (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task;

public interface BatchProcessor {
    void process(java.util.List<com.bytedance.sdk.component.event.cache.entry.CacheEntry> entries, com.bytedance.sdk.component.task.ResultCallback callback);
}
