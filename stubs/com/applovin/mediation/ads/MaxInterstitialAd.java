// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** A placeholder interstitial: loads at once (unless no fill is set), shows and closes. */
public class MaxInterstitialAd implements MaxAd {

    public final String adUnitId;
    public MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (AppLovinSdk.noFill) listener.onAdLoadFailed(adUnitId, new MaxError());
                else listener.onAdLoaded(MaxInterstitialAd.this);
            }
        });
    }

    public void showAd() {
        if (listener == null) return;
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}
