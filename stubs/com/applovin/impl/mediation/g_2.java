// Stand-in for the SDK class com.applovin.impl.mediation.g_2 (only the members the callers use).
package com.applovin.impl.mediation;

public class g_2 {
    public String h() {
        return null;
    }

    public String i() {
        return null;
    }

    public com.applovin.mediation.nativeAds.MaxNativeAdView nativeAdView;

    public com.applovin.mediation.nativeAds.MaxNativeAdView c() {
        return nativeAdView;
    }

    public void a(com.applovin.mediation.nativeAds.MaxNativeAdView view) {
        nativeAdView = view;
    }
}
