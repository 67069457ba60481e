// Stand-in for the ad SDK class FetchTask (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class FetchTask {
    public String requestFromUrl(java.lang.String p0) { return null; }
    public int setLoadType(java.lang.Object p0) { return 0; }
    public com.bytedance.sdk.component.imageloader.FetchTask setMonitor(com.bytedance.sdk.openadsdk.image.RequestLogger p0) { return this; }
    public Object setPlaceholder(int p0) { return null; }
    public byte type(java.lang.Object p0) { return 0; }
}
