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

    public static void a(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
        if (listener != null) {
            listener.adDisplayed(ad);
        }
    }

    public static void b(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
        if (listener != null) {
            listener.adHidden(ad);
        }
    }

    public static void a(com.applovin.sdk.AppLovinAdClickListener listener, com.applovin.sdk.AppLovinAd ad) {
        if (listener != null) {
            listener.adClicked(ad);
        }
    }

    public static void a(com.applovin.sdk.AppLovinAdVideoPlaybackListener listener, com.applovin.sdk.AppLovinAd ad) {
        if (listener != null) {
            listener.videoPlaybackBegan(ad);
        }
    }

    public static void a(com.applovin.sdk.AppLovinAdVideoPlaybackListener listener, com.applovin.sdk.AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        if (listener != null) {
            listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
        }
    }
}
