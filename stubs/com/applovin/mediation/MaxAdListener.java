// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);
    void onAdLoadFailed(String adUnitId, MaxError error);
    void onAdDisplayed(MaxAd ad);
    void onAdHidden(MaxAd ad);
    void onAdClicked(MaxAd ad);
    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
