// Stand-in for the ad SDK class PAGNativeAdLoadListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeAdLoadListener {
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd p0) { }
}
