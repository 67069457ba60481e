// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.store.template;

public class CacheEntry {
    public Object getBundle() { return null; }
    public String getConfigUrl() { return null; }
    public android.graphics.Bitmap getData() { return null; }
    public String getId() { return null; }
    public Object getResource() { return null; }
    public long getUpdateTime() { return 0L; }
    public int getVersion() { return 0; }
    public com.bytedance.sdk.component.adexpress.store.template.CacheEntry setBundle(java.lang.String p0) { return this; }
    public String setId(java.lang.String p0) { return null; }
    public void setVersion(java.lang.String p0) { }
}
