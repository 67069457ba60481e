// Stand-in for the ad SDK class AdSettingsStore (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdSettingsStore {
    public static com.bytedance.sdk.openadsdk.component.CacheDirManager getInstance() { return null; }
}
