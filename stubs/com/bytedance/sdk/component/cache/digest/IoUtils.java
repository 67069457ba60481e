// Stand-in for the ad SDK class IoUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.digest;

public class IoUtils {
    public static void close(java.io.ByteArrayOutputStream p0) { }
    public static void close(java.io.InputStream p0) { }
}
