// Stand-in for the ad SDK class HttpUrl (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class HttpUrl {
    public static class Builder {
        public com.bytedance.sdk.component.http.core.HttpUrl.Builder addQueryParameter(java.lang.String p0, java.lang.String p1) { return this; }
        public java.lang.String build() { return null; }
        public void host(java.lang.String p0) { }
        public void path(Object p0) { }
        public void scheme(java.lang.String p0) { }
    }
}
