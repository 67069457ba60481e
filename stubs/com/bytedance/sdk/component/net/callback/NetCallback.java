// Stand-in for the ad SDK class NetCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.callback;

public class NetCallback {
    public void onFailure(com.bytedance.sdk.component.cache3.BaseRequest pLOAD, java.io.IOException e) { }
    public void onResponse(com.bytedance.sdk.component.cache3.BaseRequest pLOAD, com.bytedance.sdk.component.net.NetResponse response) { }
}
