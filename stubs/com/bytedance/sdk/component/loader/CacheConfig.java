// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class CacheConfig {
    public boolean isMemoryCacheEnabled() { return false; }
    public boolean isDiskCacheEnabled() { return false; }
    public boolean isSourcesPreferred() { return false; }
}
