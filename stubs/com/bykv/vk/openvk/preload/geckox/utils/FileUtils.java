// Stand-in for the ad SDK class FileUtils (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class FileUtils {
    public static java.util.List<Long> getVersions(java.io.File p0) { return null; }
    public static Long getLatestVersion(java.io.File p0) { return null; }
}
