// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

public class CacheManager {
    public static com.bytedance.sdk.openadsdk.core.ConfigManager getInstance() { return null; }
}
