// Stand-in for the ad SDK class PostRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.request;

public class PostRequest {
    public Object enqueue(com.bytedance.sdk.component.net.callback.NetCallback p0) { return null; }
    public void setJson(java.lang.String p0) { }
    public void setUrl(java.lang.String p0) { }
}
