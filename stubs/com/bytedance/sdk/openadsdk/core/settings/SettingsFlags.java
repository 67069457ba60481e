// Stand-in for the ad SDK's settings flags (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsFlags {
    public static boolean isEnabled() { return false; }
}
