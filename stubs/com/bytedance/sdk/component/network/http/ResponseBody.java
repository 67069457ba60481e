// Stand-in for the ad SDK class ResponseBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class ResponseBody {
    public java.io.InputStream byteStream() { return null; }
    public int contentLength() { return 0; }
}
