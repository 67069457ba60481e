// Stand-in for the ad SDK class ContextUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.utils;

public class ContextUtils {
    public static boolean isRtl(android.content.Context p0) { return false; }
    public static boolean isSupported(android.content.Context p0) { return false; }
}
