// Stand-in for the ad SDK class StorageUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class StorageUtils {
    public static String getCachePath() { return null; }
    public static long getTotalSpace() { return 0L; }
    public static long getFreeSpace() { return 0L; }
}
