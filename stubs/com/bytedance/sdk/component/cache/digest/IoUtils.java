// Stand-in for the ad SDK class IoUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.digest;

public class IoUtils {
    public static void close(java.io.ByteArrayOutputStream p0) { }
    public static void close(java.io.InputStream p0) { }
    public static void closeQuietly(com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot p0) { }
    public static void closeQuietly(com.bytedance.sdk.component.net.http.NetworkResponse p0) { }
    public static void closeQuietly(java.io.ByteArrayOutputStream p0) { }
    public static void closeQuietly(java.io.InputStream p0) { }
    public static void closeQuietly(java.io.OutputStream p0) { }
}
