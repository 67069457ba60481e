// Stand-in for the ad SDK class WebResourceResponseModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class WebResourceResponseModel {
    public int getMsg() { return 0; }
    public android.webkit.WebResourceResponse getWebResourceResponse() { return null; }
}
