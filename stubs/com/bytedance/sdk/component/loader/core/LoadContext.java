// Stand-in for the ad SDK class LoadContext (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class LoadContext {
    public com.bytedance.sdk.component.loader.CacheConfig getCacheConfig() { return null; }
    public com.bytedance.sdk.component.loader.core.CacheManager getCacheManager() { return null; }
    public String getKey() { return null; }
    public com.bytedance.sdk.component.loader.LoadListener getListener() { return null; }
    public com.bytedance.sdk.component.loader.LoadType getLoadType() { return null; }
    public String getRawKey() { return null; }
    public Object getRequestExtras() { return null; }
    public Object getRequestOptions() { return null; }
    public String getUrl() { return null; }
    public String getWorkKey() { return null; }
    public boolean isSourcesPreferred() { return false; }
    public void next(com.bytedance.sdk.component.loader.chain.LoadStep p0) { }
    public void setDataSize(int p0) { }
    public void setError(com.bytedance.sdk.component.loader.core.ErrorResult p0) { }
    public void setFromCache(boolean p0) { }
    public void setKey(java.lang.String p0) { }
    public void setRawKey(java.lang.String p0) { }
    public void setResponseExtra(Object p0) { }
}
