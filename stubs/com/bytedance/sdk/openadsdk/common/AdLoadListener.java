// Stand-in for the ad SDK class AdLoadListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.common;

public class AdLoadListener extends com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener {
    public void onError(int p0, java.lang.String p1) { }
}
