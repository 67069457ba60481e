// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class Request extends com.bytedance.sdk.component.http.core.Request {
    public static class Builder extends com.bytedance.sdk.component.http.core.Request.Builder {
        public com.bytedance.sdk.component.net.http.Request.Builder get() { return this; }
        public void onFailure(com.bytedance.sdk.component.net.http.Call2 call2, java.io.IOException e) { }
        public void tag(java.lang.String p0) { }
    }
}
