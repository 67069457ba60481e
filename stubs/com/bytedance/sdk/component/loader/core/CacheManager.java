// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class CacheManager {
    public com.bytedance.sdk.component.loader.ByteCache getDiskCache(java.lang.Object p0) { return null; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public java.util.Map<String, java.util.List<com.bytedance.sdk.component.loader.core.LoadContext>> getWorksMap() { return null; }
}
