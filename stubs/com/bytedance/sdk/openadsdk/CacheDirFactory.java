// Stand-in for the ad SDK class CacheDirFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class CacheDirFactory {
    public static com.bytedance.sdk.openadsdk.CacheDirFactory.ICacheDir getICacheDir(int p0) { return null; }
    public static java.lang.String getRootDir() { return null; }
    public static interface ICacheDir {
        String getCachePath();
        java.lang.String getRootDir();
        long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel);
        boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel);
    }
    public static String getImageCacheDir() { return null; }
    public static int getCacheType() { return 0; }
}
