// Stand-in for the ad SDK class CacheDirectoryProvider (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.cache;

public interface CacheDirectoryProvider {
    String getCacheDir() ;
    long getCacheSize(com.bykv.vk.openvk.component.video.api.model.VideoModel config) ;
    String getPreloadDir() ;
    String getVideoDir() ;
    boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoModel config) ;
    void setRootDir(String rootDir) ;
    void trimCache() ;
}
