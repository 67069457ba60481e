// Stand-in for the ad SDK class AdDataHolder (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdDataHolder {
    public static com.bytedance.sdk.openadsdk.core.ConfigManager getInstance() { return null; }
}
