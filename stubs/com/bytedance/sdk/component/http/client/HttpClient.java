// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.client;

public class HttpClient extends com.bytedance.sdk.component.net.client.HttpClient {
    public com.bytedance.sdk.component.http.core.RequestDispatcher getDispatcher() { return null; }
    public static class HttpClientBuilder {
        public void addInterceptor(com.bytedance.sdk.component.http.client.Interceptor p0) { }
        public com.bytedance.sdk.component.http.client.HttpClient build() { return null; }
        public com.bytedance.sdk.component.http.client.HttpClient.HttpClientBuilder connectTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
        public void hosts(java.util.Set p0) { }
        public com.bytedance.sdk.component.http.client.HttpClient.HttpClientBuilder readTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.http.client.HttpClient.HttpClientBuilder writeTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
    }
}
