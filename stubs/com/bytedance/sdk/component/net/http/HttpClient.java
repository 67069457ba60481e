// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class HttpClient extends com.bytedance.sdk.component.http.core.HttpClient {
    public static class HttpClientBuilder {
        public HttpClientBuilder() { }
        public HttpClientBuilder(java.lang.String p0) { }
        public com.bytedance.sdk.component.net.http.HttpClient build() { return new HttpClient(); }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder connectTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder connectTimeout(long p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder readTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder readTimeout(long p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder writeTimeout(long p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder writeTimeout(int p0, java.util.concurrent.TimeUnit p1) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder addInterceptor(com.bytedance.sdk.component.http.client.Interceptor p0) { return this; }
        public com.bytedance.sdk.component.net.http.HttpClient.HttpClientBuilder hosts(java.util.Set<String> p0) { return this; }
    }
    public com.bytedance.sdk.component.http.core.RequestDispatcher getDispatcher() { return null; }
}
