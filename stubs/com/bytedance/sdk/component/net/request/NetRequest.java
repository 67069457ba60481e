// Stand-in for the ad SDK class NetRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.request;

public class NetRequest {
    public com.bytedance.sdk.component.net.NetResponse execute() { return null; }
    public void setUrl(java.lang.String p0) { }
}
