// Stand-in for the ad SDK class FileCleaner (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class FileCleaner {
    public static void clean(java.io.File p0) { }
    public static boolean delete(java.io.File p0) { return false; }
    public static void deleteDir(java.io.File p0) { }
}
