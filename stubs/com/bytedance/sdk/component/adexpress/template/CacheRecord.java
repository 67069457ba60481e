// Stand-in for the ad SDK's template record (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template;

public class CacheRecord {
    public String id;
    public String data;
    public String configUrl;
    public String resource;
    public String version;
    public String key;
}
