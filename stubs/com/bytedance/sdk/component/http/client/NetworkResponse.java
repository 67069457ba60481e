// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.client;

public class NetworkResponse {
    public int code() { return 0; }
    public String header(java.lang.String p0, Object p1) { return null; }
}
