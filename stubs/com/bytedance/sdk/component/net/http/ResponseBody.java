// Stand-in for the ad SDK class ResponseBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class ResponseBody {
    public java.io.InputStream byteStream() { return null; }
    public byte[] bytes() { return null; }
    public void close() { }
    public long contentLength() { return 0L; }
    public java.io.InputStream stream() { return null; }
    public String string() { return null; }
}
