// Stand-in for the ad SDK's resource lookup helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public static int getColor(android.content.Context p0, java.lang.String p1) { return 0; }
    public static String getText(android.content.Context p0, java.lang.String p1) { return null; }
    public static int getDrawableId(android.content.Context p0, java.lang.String p1) { return 0; }
    public static int getDrawableId(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, java.lang.String p1) { return 0; }
    public static String getString(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, java.lang.String p1) { return null; }
}
