// Stand-in for the ad SDK class ExpressAdInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class ExpressAdInfo extends com.bytedance.sdk.openadsdk.core.model.AdModel {
    public ExpressAdInfo() { }
    public ExpressAdInfo(com.bytedance.sdk.openadsdk.core.model.AdRequest2 p0) { }
    public com.bytedance.sdk.openadsdk.core.model.compose.ComposeMaterialInfo getComposeMaterial() { return null; }
    public Object getRewardInfo() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.AdModel> getSubAds() { return null; }
    public boolean hasComposeMaterial() { return false; }
    public void setRewardMethod(int p0) { }
}
