// Stand-in for the SDK class com.applovin.impl.sdk.utils.o_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class o_2 {

    public static void a(com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public static void a(com.applovin.mediation.MaxAdListener listener, String adUnitId, com.applovin.mediation.MaxError error) {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, error);
        }
    }
}
