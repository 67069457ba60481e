// Stand-in for the ad SDK class ProgressListener (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache.proxy.listener;

public class ProgressListener {
    public void onProgress(com.bykv.vk.openvk.component.video.proxy.UrlRotator p0, int p1) { }
}
