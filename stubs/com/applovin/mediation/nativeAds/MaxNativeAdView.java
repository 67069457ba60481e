// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad view placeholder: an empty view. */
public class MaxNativeAdView extends FrameLayout {

    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
    }
}
