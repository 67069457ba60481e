// Stand-in for the ad SDK's pending ad cache (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class PendingAdCache {
    public static long getSaveTime() { return 0L; }
    public static void clear() { }
    public static String getAdJson() { return null; }
    public static String getTag() { return null; }
}
