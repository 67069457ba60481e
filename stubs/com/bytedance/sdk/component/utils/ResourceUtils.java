// Stand-in for the ad SDK class ResourceUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public static Object getColor(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.String getDrawableId(android.content.Context p0, java.lang.String p1) { return null; }
    public static String getString(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, java.lang.String p1) { return null; }
    public static java.lang.CharSequence getText(android.content.Context p0, java.lang.String p1) { return null; }
}
