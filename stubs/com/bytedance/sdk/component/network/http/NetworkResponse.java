// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class NetworkResponse implements java.io.Closeable {
    public ResponseBody body() { return null; }
    public void close() { }
    public int code() { return 0; }
    public boolean isSuccessful() { return false; }
    public String message() { return null; }
}
