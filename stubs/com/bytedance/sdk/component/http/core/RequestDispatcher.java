// Stand-in for the ad SDK class RequestDispatcher (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class RequestDispatcher {
    public void setMaxRequests(int p0) { }
}
