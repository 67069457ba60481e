// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class Request {
    public static class Builder {
        public com.bytedance.sdk.component.http.core.Request.Builder addHeader(java.lang.String p0, java.lang.String p1) { return this; }
        public com.bytedance.sdk.component.net.http.Request build() { return null; }
        public com.bytedance.sdk.component.http.core.Request.Builder config(com.bytedance.sdk.component.http.core.ClientConfig p0) { return this; }
        public com.bytedance.sdk.component.http.core.Request.Builder post(com.bytedance.sdk.component.net.http.FormBody p0) { return this; }
        public com.bytedance.sdk.component.http.core.Request.Builder post(com.bytedance.sdk.component.net.http.RequestBody p0) { return this; }
        public void tag(java.lang.String p0) { }
        public com.bytedance.sdk.component.http.core.Request.Builder url(java.lang.String p0) { return this; }
        public com.bytedance.sdk.component.http.core.Request.Builder url(HttpUrl p0) { return this; }
        public com.bytedance.sdk.component.http.core.Request.Builder prepare() { return this; }
        public com.bytedance.sdk.component.http.core.Request.Builder get() { return this; }
    }
}
