// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.client;

public class NetworkResponse extends com.bytedance.sdk.component.net.http.NetworkResponse {
    public com.bytedance.sdk.component.net.http.ResponseBody body() { return null; }
    public int code() { return 0; }
}
