// Stand-in for the SDK class com.applovin.mediation.nativeAds.MaxNativeAd (only the members the callers use).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public void setExpired() {
    }
}
