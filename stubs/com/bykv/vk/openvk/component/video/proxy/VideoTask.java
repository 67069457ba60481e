// Stand-in for the ad SDK class VideoTask (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy;

public interface VideoTask extends java.lang.Runnable {
    boolean DEBUG = false;
    void run() ;
}
