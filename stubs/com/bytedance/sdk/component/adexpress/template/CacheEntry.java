// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.template;

public class CacheEntry extends com.bytedance.sdk.component.adexpress.store.template.CacheEntry {
    public String getUrl() { return null; }
    public void setUpdateTime(java.lang.Long p0) { }
}
