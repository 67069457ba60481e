// Stand-in for the ad SDK class AdInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
    public String getId() { return null; }
    public void setId(java.lang.String p0) { }
    public int getNativeAdType() { return 0; }
}
