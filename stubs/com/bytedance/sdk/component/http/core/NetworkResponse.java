// Stand-in for the ad SDK class NetworkResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class NetworkResponse extends com.bytedance.sdk.component.net.http.NetworkResponse {
    public com.bytedance.sdk.component.http.core.ResponseBody getBody() { return null; }
    public long getFile() { return 0L; }
    public com.bytedance.sdk.component.http.core.Headers getHeaders() { return null; }
    public boolean getStatusCode() { return false; }
    public int getUrl() { return 0; }
    public String getEndTime() { return null; }
    public long getStartTime() { return 0L; }
}
