// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class HttpClient {
    public static class HttpClientBuilder extends com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder {
        public com.bytedance.sdk.component.network.http.HttpClient.HttpClientBuilder connectTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
    }
}
