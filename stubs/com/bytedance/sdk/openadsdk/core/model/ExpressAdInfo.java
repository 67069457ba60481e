// Stand-in for the ad SDK's express ad with composed material (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.core.model.compose.ComposeMaterialInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdInfo extends AdModel {
    public ComposeMaterialInfo composeMaterial;
    public final List<AdModel> subAds = new ArrayList<>();

    public boolean hasComposeMaterial() { return composeMaterial != null; }
    public ComposeMaterialInfo getComposeMaterial() { return composeMaterial; }
    public List<AdModel> getSubAds() { return subAds; }
    public void setRewardMethod(int p0) { }
    public Object getRewardInfo() { return null; }
    public ExpressAdInfo() { }
    public ExpressAdInfo(com.bytedance.sdk.openadsdk.core.model.AdRequest2 adRequest) { }
}
