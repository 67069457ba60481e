// Stand-in for the ad SDK class FileCleaner (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;

public class FileCleaner {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static void clean(File dir) {
        delete(dir);
    }

    public static void deleteDir(File dir) {
        delete(dir);
    }
}
