// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class HttpClient {
    public com.bytedance.sdk.component.http.core.Call2 newCall(com.bytedance.sdk.component.http.core.Request p0) { return null; }
    public com.bytedance.sdk.component.net.http.Call2 newCall(com.bytedance.sdk.component.net.http.Request p0) { return null; }
}
