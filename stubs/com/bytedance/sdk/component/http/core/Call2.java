// Stand-in for the ad SDK class Call2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class Call2 {
    public void enqueue(Callback2 callback) { }
    public NetworkResponse execute() throws java.io.IOException { return null; }
}
