// Stand-in for the ad SDK class CloseableUtils (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class CloseableUtils {
    public static void close(android.database.Cursor p0) { }
    public static void close(java.io.BufferedInputStream p0) { }
}
