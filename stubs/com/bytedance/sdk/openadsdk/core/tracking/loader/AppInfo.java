// Stand-in for the ad SDK class AppInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.loader;

public class AppInfo {
    public String getMacroValue() { return null; }
}
