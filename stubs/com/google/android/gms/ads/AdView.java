// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner placeholder: an empty view that loads at once. */
public class AdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) return;
                if (MobileAds.noFill) adListener.onAdFailedToLoad(new LoadAdError());
                else adListener.onAdLoaded();
            }
        });
    }
}
