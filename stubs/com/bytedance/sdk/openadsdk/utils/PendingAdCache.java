// Stand-in for the ad SDK class PendingAdCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class PendingAdCache {
    public static void clear() { }
    public static String getAdJson() { return null; }
    public static long getSaveTime() { return 0L; }
    public static String getTag() { return null; }
}
