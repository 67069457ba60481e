// Stand-in for the ad SDK class Call (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class Call {
    public com.bytedance.sdk.component.net.client.NetworkResponse execute() { return null; }
    public void enqueue(Callback callback) { }
}
