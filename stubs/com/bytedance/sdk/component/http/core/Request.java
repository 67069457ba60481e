// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class Request {
    public static class Builder {
        public void addHeader(java.lang.String p0, java.lang.String p1) { }
        public java.lang.CharSequence config(com.bytedance.sdk.component.http.core.ClientConfig p0) { return null; }
        public Object prepare() { return null; }
        public void tag(java.lang.String p0) { }
        public Object url(java.lang.String p0) { return null; }
    }
}
