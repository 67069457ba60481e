// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.client;

public class Request {
    public java.lang.String url() { return null; }
}
