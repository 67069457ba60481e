// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.client;

public class Request extends com.bytedance.sdk.component.net.http.Request {
    public static class Builder {
        public com.bytedance.sdk.component.net.client.Request build() { return null; }
        public com.bytedance.sdk.component.net.client.Request.Builder get() { return this; }
        public com.bytedance.sdk.component.net.client.Request.Builder url(java.lang.String p0) { return this; }
    }
}
