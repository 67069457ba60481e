// Stand-in for the ad SDK class ResponseBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class ResponseBody implements java.io.Closeable {
    public java.io.InputStream byteStream() { return null; }
    public void close() { }
    public long contentLength() { return 0L; }
}
