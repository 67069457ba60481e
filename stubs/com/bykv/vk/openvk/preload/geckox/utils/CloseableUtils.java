// Stand-in for the ad SDK's closeable helper (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class CloseableUtils {
    public static void close(java.io.Closeable closeable) { }
}
