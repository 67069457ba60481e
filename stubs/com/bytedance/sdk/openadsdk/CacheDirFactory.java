// Stand-in for the ad SDK class CacheDirFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class CacheDirFactory {
    public static int getCacheType() { return 0; }
    public static Object getICacheDir(int p0) { return null; }
    public static Object getImageCacheDir() { return null; }
    public static Object getRootDir() { return null; }
}
