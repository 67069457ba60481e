// Stand-in for the ad SDK class NetResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net;

public class NetResponse {
    public boolean getContentType() { return false; }
    public boolean isFromCache() { return false; }
}
