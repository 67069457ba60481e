// Stand-in for the SDK class com.applovin.adview.AppLovinAdView (only the members the callers use).
package com.applovin.adview;

import android.content.Context;

import com.applovin.impl.adview.AdViewController;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinAdView extends android.widget.RelativeLayout {
    public final AdViewController controller = new AdViewController();
    public AppLovinAdDisplayListener adDisplayListener;
    public AppLovinAdClickListener adClickListener;
    public Object renderedAd;

    public AppLovinAdView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        adDisplayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    public AdViewController getController() {
        return controller;
    }

    public void destroy() {
        removeAllViews();
    }

    /**
     * Only stores the ad here; the SDK's renderAd displays it in the view.
     */
    public void renderAd(Object ad) {
        renderedAd = ad;
    }
}
