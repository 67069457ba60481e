// Stand-in for the ad SDK class ContextUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public static String getProcessName(android.content.Context p0) { return null; }
    public static Object getState(android.content.Context p0) { return null; }
    public static boolean inMainProcess(android.content.Context p0) { return false; }
    public static boolean isMainProcess(android.content.Context p0) { return false; }
}
