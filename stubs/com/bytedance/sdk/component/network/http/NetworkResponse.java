// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class NetworkResponse {
    public com.bytedance.sdk.component.network.http.ResponseBody body() { return null; }
    public int code() { return 0; }
    public boolean isSuccessful() { return false; }
    public java.lang.String message() { return null; }
}
