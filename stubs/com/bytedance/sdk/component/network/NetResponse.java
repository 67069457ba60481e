// Stand-in for the ad SDK class NetResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network;

public class NetResponse {
    public int getStatusCode() { return 0; }
    public String getUrl() { return null; }
    public boolean isFromCache() { return false; }
}
