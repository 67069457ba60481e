// Stand-in for the ad SDK class AppInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.loader;

public class AppInfo {
    public String getMacroValue() { return null; }
    public static final AppInfo DEFAULT_VALUE = new AppInfo();
    public static final AppInfo NESTED = new AppInfo();
    public static final AppInfo TOP_LEVEL = new AppInfo();
}
