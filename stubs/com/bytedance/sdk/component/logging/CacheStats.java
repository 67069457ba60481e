// Stand-in for the ad SDK class CacheStats (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.logging;

public class CacheStats {
    public static void add(java.util.concurrent.atomic.AtomicLong p0, int p1) { }
    public static void record(java.lang.Object p0, int p1) { }
    public static void record(java.lang.String p0, int p1) { }
}
