// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class CacheManager {
    public com.bytedance.sdk.component.loader.BitmapCache getBitmapCache(java.lang.Object p0) { return null; }
    public java.util.Collection<com.bytedance.sdk.component.loader.BitmapSource> getBitmapSources() { return null; }
    public java.util.Collection<com.bytedance.sdk.component.loader.ByteSource> getByteSources() { return null; }
    public com.bytedance.sdk.component.loader.core.decode.BitmapDecoder getDecoder(LoadContext p0) { return null; }
    public com.bytedance.sdk.component.loader.ByteCache getDiskCache(java.lang.Object p0) { return null; }
    public java.util.concurrent.ExecutorService getExecutor() { return null; }
    public com.bytedance.sdk.component.loader.Fetcher getFetcher() { return null; }
    public com.bytedance.sdk.component.loader.KeyGenerator getKeyGenerator() { return null; }
    public com.bytedance.sdk.component.loader.LoadLogger getLogger() { return null; }
    public com.bytedance.sdk.component.loader.ByteCache getMemoryByteCache(java.lang.Object p0) { return null; }
    public java.util.Map<String, java.util.List<com.bytedance.sdk.component.loader.core.LoadContext>> getWorksMap() { return null; }
    public void evict(java.io.File file) { }
}
