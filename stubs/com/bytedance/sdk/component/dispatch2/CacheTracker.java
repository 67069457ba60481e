// Stand-in for the ad SDK class CacheTracker (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch2;

public class CacheTracker {
    public static com.bytedance.sdk.openadsdk.core.ConfigManager getInstance() { return null; }
}
