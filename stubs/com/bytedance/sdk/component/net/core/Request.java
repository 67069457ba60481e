// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.core;

public class Request {
    public com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext get() { return null; }
    public static class Builder {
        public com.bytedance.sdk.component.net.core.Request build() { return null; }
        public com.bytedance.sdk.component.net.core.Request.Builder get() { return this; }
        public void header(java.lang.String p0, java.lang.String p1) { }
        public com.bytedance.sdk.component.net.core.Request.Builder url(java.lang.String p0) { return this; }
    }
}
