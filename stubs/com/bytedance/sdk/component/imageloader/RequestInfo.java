// Stand-in for the ad SDK class RequestInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class RequestInfo extends com.bytedance.sdk.component.imageloader.core.LoadContext {
    public Object getDetail() { return null; }
    public int getHeight() { return 0; }
    public String getUrl() { return null; }
    public int getWidth() { return 0; }
}
