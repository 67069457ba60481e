// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.core;

public class HttpClient {
    public com.bytedance.sdk.component.network.http.HttpClient.HttpClientBuilder newBuilder() { return null; }
    public com.bytedance.sdk.component.network.http.Call newCall(com.bytedance.sdk.component.net.core.Request p0) { return null; }
}
