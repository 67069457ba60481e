// Stand-in for the ad SDK class Call (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class Call {
    public Object enqueue(com.bytedance.sdk.component.http.core.Callback2 p0) { return null; }
    public com.bytedance.sdk.component.net.client.NetworkResponse execute() { return null; }
}
