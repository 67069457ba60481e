// Stand-in for the ad SDK's preload CloseableUtils (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class CloseableUtils {
    public static void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
