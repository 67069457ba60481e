// Stand-in for the ad SDK class Chain (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

public class Chain {
    public com.bytedance.sdk.component.http.client.NetworkResponse proceed(com.bytedance.sdk.component.http.client.Request p0) { return null; }
    public com.bytedance.sdk.component.http.client.Request request() { return null; }
}
