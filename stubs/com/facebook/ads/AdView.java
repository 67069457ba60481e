// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner placeholder: an empty view that loads at once (unless no fill is set). */
public class AdView extends FrameLayout implements Ad {

    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<AdListener> config) {
        AudienceNetworkAds.answer(this, config.listener);
    }
}
