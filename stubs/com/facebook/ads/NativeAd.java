// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

/** A placeholder native ad: loads at once (unless no fill is set). */
public class NativeAd implements Ad {

    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        AudienceNetworkAds.answer(this, config.listener);
    }
}
