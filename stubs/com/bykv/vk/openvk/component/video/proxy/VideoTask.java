// Stand-in for the ad SDK class VideoTask (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy;

public interface VideoTask {
    boolean DEBUG = false;
    com.bykv.vk.openvk.component.video.proxy.file.BaseCache localCache = null;
    com.bykv.vk.openvk.component.video.proxy.file.BaseCache remoteCache = null;
    void run() ;
}
