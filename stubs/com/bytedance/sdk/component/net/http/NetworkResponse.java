// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class NetworkResponse extends com.bytedance.sdk.component.net.core.NetworkResponse {
    public com.bytedance.sdk.component.net.http.ResponseBody body() { return null; }
    public void close() { }
    public int code() { return 0; }
    public boolean isSuccessful() { return false; }
    public java.lang.String message() { return null; }
    public long sentRequestAtMillis() { return 0L; }
    public long receivedResponseAtMillis() { return 0L; }
}
