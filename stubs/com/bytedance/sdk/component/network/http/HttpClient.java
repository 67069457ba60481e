// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class HttpClient extends com.bytedance.sdk.component.net.http.HttpClient {
    public com.bytedance.sdk.component.network.http.Call newCall(java.lang.Object p0) { return null; }
    public static class HttpClientBuilder extends com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder {
        public HttpClientBuilder() { }
        public HttpClientBuilder(java.lang.String p0) { }
        public com.bytedance.sdk.component.network.http.HttpClient build() { return null; }
        public com.bytedance.sdk.component.network.http.HttpClient.HttpClientBuilder connectTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
    }
}
