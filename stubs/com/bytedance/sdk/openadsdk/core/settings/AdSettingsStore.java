// Stand-in for the ad SDK's ad settings store (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdSettingsStore {
    public static AdSettingsStore getInstance() { return null; }
    public int getRequestMode() { return 0; }
}
