// Stand-in for the ad SDK class SettingsManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsManager {
    public void clear() { }
    public String getCacheDirName() { return null; }
    public static com.bytedance.sdk.openadsdk.component.CacheDirManager getInstance() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() { return null; }
}
