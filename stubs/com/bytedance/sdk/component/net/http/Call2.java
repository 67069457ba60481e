// Stand-in for the ad SDK class Call2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class Call2 {
    public com.bytedance.sdk.component.http.core.NetworkResponse execute() { return null; }
    public void enqueue(com.bytedance.sdk.component.net.http.Callback2 callback) { }
}
