// Stand-in for the ad SDK class FileUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class FileUtils {
    public static void deleteFile(java.io.File p0) { }

    public static void deleteDir(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
    public static java.io.File getDir(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, boolean p1, java.lang.String p2) { return null; }
    public static java.io.File getFile(android.content.Context p0, boolean p1, java.lang.String p2, java.lang.String p3) { return null; }
    public static byte[] readBytes(java.io.File file) { return null; }
}
