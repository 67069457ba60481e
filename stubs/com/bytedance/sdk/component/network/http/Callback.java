// Stand-in for the ad SDK class Callback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class Callback extends com.bytedance.sdk.component.http.core.Callback2 {
    public void onFailure(com.bytedance.sdk.component.network.http.Call call, java.io.IOException exception) { }
    public void onResponse(com.bytedance.sdk.component.network.http.Call call, com.bytedance.sdk.component.network.http.NetworkResponse networkResponse) throws java.io.IOException{ }
}
