// Stand-in for the SDK class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener (only the members the callers use).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdLoadListener {
    public void onNativeAdLoadFailed(Object p0) {
    }
}
