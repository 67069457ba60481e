// Stand-in for the ad SDK's HTTP request dispatcher (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class RequestDispatcher {
    public void setMaxRequests(int max) { }
}
