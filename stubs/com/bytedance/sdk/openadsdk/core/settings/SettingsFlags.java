// Stand-in for the ad SDK class SettingsFlags (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsFlags {
    public static boolean isEnabled() { return false; }
}
