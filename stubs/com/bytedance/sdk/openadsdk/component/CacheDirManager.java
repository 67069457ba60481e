// Stand-in for the ad SDK class CacheDirManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component;

public class CacheDirManager {
    public static com.bytedance.sdk.openadsdk.core.settings.SettingsManager getInstance(android.content.Context p0) { return null; }
    public boolean isCacheEnabled(java.lang.String p0) { return false; }
}
