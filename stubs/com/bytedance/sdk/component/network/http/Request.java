// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class Request {
    public static class Builder {
        public com.bytedance.sdk.component.network.http.Request build() { return null; }
        public com.bytedance.sdk.component.network.http.Request.Builder header(java.lang.String p0, java.lang.String p1) { return this; }
        public com.bytedance.sdk.component.network.http.Request.Builder url(java.lang.String p0) { return this; }
    }
}
