// Stand-in for the ad SDK's template CacheEntry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.store.template;

public class CacheEntry {
    private String bundle;
    private String id;
    private String data;
    private String configUrl;
    private String resource;
    private String version;
    private Long updateTime;

    public String getBundle() { return bundle; }
    public CacheEntry setBundle(String bundle) { this.bundle = bundle; return this; }
    public String getId() { return id; }
    public CacheEntry setId(String id) { this.id = id; return this; }
    public String getData() { return data; }
    public CacheEntry setData(String data) { this.data = data; return this; }
    public String getConfigUrl() { return configUrl; }
    public CacheEntry setConfigUrl(String configUrl) { this.configUrl = configUrl; return this; }
    public String getResource() { return resource; }
    public CacheEntry setResource(String resource) { this.resource = resource; return this; }
    public String getVersion() { return version; }
    public CacheEntry setVersion(String version) { this.version = version; return this; }
    public Long getUpdateTime() { return updateTime; }
    public CacheEntry setUpdateTime(Long updateTime) { this.updateTime = updateTime; return this; }
}
