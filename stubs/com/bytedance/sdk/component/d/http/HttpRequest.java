// Stand-in for the ad SDK class HttpRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.d.http;

public class HttpRequest extends com.bytedance.sdk.component.loader.HttpRequest {
    public HttpRequest() { }
    public HttpRequest(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) { }
}
