// Stand-in for the ad SDK class RequestBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class RequestBody {
    public static com.bytedance.sdk.component.net.http.RequestBody create(java.lang.Object p0, java.lang.String p1) { return null; }
}
