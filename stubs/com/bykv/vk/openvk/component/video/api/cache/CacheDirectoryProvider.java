// Stand-in for the ad SDK's video CacheDirectoryProvider (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public interface CacheDirectoryProvider {
    void setRootDir(String rootDir);

    String getVideoDir();

    String getPreloadDir();

    void trimCache();

    String getCacheDir();

    long getCacheSize(com.bykv.vk.openvk.component.video.api.model.VideoModel config);

    boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoModel config);
}
