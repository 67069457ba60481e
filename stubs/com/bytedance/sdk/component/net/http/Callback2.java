// Stand-in for the ad SDK class Callback2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class Callback2 {
    public void onFailure(com.bytedance.sdk.component.net.http.Call2 call, java.io.IOException e) { }
    public void onResponse(com.bytedance.sdk.component.net.http.Call2 call, NetworkResponse response) throws java.io.IOException { }
}
