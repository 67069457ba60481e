// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.client;

public class HttpClient {
    public com.bytedance.sdk.component.network.http.Call newCall(com.bytedance.sdk.component.net.client.Request p0) { return null; }
}
