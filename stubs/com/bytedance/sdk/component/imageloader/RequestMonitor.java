// Stand-in for the ad SDK class RequestMonitor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public interface RequestMonitor {
    void onEnd(String status, com.bytedance.sdk.component.imageloader.RequestInfo request) ;
    void onStart(String status, com.bytedance.sdk.component.imageloader.RequestInfo request) ;
}
