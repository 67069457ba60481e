// Stand-in for the ad SDK class DownloadListener2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.listener;

public class DownloadListener2 {
    public void onFailure(com.bytedance.sdk.component.cache3.BaseRequest request, java.io.IOException e) { }
    public void onResponse(com.bytedance.sdk.component.cache3.BaseRequest request, com.bytedance.sdk.component.network.CacheEntry response) { }
}
