// Stand-in for the ad SDK's web resource lookup result (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.model;

public class WebResourceResponseModel {
    public android.webkit.WebResourceResponse getWebResourceResponse() { return null; }
    public int getMsg() { return 0; }
}
