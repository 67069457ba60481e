// Stand-in for the ad SDK class CacheRecord (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.template;

public class CacheRecord {
    public String configUrl;
    public java.lang.String data;
    public String id;
    public java.lang.String key;
    public String resource;
    public String version;
}
