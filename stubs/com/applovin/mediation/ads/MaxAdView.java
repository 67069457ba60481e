// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** A banner placeholder: an empty view that loads at once (unless no fill is set). */
public class MaxAdView extends FrameLayout implements MaxAd {

    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (AppLovinSdk.noFill) listener.onAdLoadFailed(adUnitId, new MaxError());
                else listener.onAdLoaded(MaxAdView.this);
            }
        });
    }
}
