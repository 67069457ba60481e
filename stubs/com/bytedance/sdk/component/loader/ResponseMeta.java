// Stand-in for the ad SDK class ResponseMeta (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class ResponseMeta {
    public void setStartTime(long time) { }
    public void setResponseTime(long time) { }
    public void setEndTime(long time) { }
}
