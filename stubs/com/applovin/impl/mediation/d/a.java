// Stand-in for the SDK class com.applovin.impl.mediation.d.a (only the members the callers use).
package com.applovin.impl.mediation.d;

public class a implements com.applovin.mediation.MaxAdListener {
    public final com.applovin.mediation.MaxAdListener listener;

    public a(com.applovin.mediation.MaxAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
    }

    @Override
    public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdHidden(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdClicked(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {
    }
}
