// Stand-in for the SDK class com.applovin.mediation.nativeAds.MaxNativeAdView (only the members the callers use).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
