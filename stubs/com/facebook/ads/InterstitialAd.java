// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/** A placeholder interstitial: loads at once (unless no fill is set), shows and closes. */
public class InterstitialAd implements Ad {

    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        AudienceNetworkAds.answer(this, listener);
    }

    public boolean show() {
        if (listener == null) return false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
