// Stand-in for the ad SDK class NetResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net;

public class NetResponse {
    public String getContentType() { return null; }
    public boolean isFromCache() { return false; }
}
