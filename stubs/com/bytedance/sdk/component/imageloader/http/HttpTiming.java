// Stand-in for the ad SDK class HttpTiming (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader.http;

public class HttpTiming extends com.bytedance.sdk.component.loader.ResponseMeta {
    public void setEndTime(long p0) { }
    public void setResponseTime(long p0) { }
    public void setStartTime(long p0) { }
}
