// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** Loads a placeholder native ad into the given view (unless no fill is set). */
public class MaxNativeAdLoader {

    public final String adUnitId;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final MaxNativeAdView view) {
        AppLovinSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (AppLovinSdk.noFill) listener.onNativeAdLoadFailed(adUnitId, new MaxError());
                else listener.onNativeAdLoaded(view, new MaxAd() { });
            }
        });
    }
}
