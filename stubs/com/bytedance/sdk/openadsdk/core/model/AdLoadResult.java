// Stand-in for the ad SDK class AdLoadResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdLoadResult {
    public java.util.List getEvents() { return null; }
    public void setErrorCode(int p0) { }
    public static void upload(com.bytedance.sdk.openadsdk.core.model.AdLoadResult p0) { }
}
