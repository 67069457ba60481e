// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.core;

public class NetworkResponse {
    public com.bytedance.sdk.component.net.http.ResponseBody body() { return null; }
    public Object contentType() { return null; }
    public com.bytedance.sdk.component.net.core.Headers headers() { return null; }
    public int statusCode() { return 0; }
}
