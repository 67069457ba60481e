// Stand-in for the ad SDK's ad data holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdDataHolder {
    public static AdDataHolder getInstance() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdModel getAdModel() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdRequest2 getAdRequest() { return null; }
    public void clear() { }
    public void setAdRequest(com.bytedance.sdk.openadsdk.core.model.AdRequest2 p0) { }
}
