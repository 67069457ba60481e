// Stand-in for the ad SDK class AppInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.loader;

public class AppInfo {
    public static Object DEFAULT_VALUE;
    public static Object EVENT_TIMEOUT;
    public static Object NESTED;
    public static Object TOP_LEVEL;
    public java.lang.String getMacroValue() { return null; }
}
