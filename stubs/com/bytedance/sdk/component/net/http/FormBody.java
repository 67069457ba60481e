// Stand-in for the ad SDK class FormBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class FormBody {
    public static class Builder {
        public void add(java.lang.String p0, java.lang.String p1) { }
        public com.bytedance.sdk.component.net.http.FormBody build() { return null; }
    }
}
