// Stand-in for the ad SDK class BatchProcessor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task;

public interface BatchProcessor {
    default Object process(java.util.List<com.bytedance.sdk.component.cache2.CacheEntry> p0, com.bytedance.sdk.component.task.ResultCallback p1) { return null; }
}
