// Stand-in for the ad SDK class CacheDirFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class CacheDirFactory {
    public static int getCacheType() { return 0; }
    public static com.bytedance.sdk.openadsdk.CacheDirFactory.ICacheDir getICacheDir(int p0) { return null; }
    public static Object getImageCacheDir() { return null; }
    public static java.lang.String getRootDir() { return null; }
    public static interface ICacheDir {
        String getCachePath();
        int getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoModel p0);
        java.lang.String getRootDir();
        boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoModel p0);
    }
}
