// Stand-in for the SDK class com.applovin.impl.adview.activity.helper.ProgressTracker (only the members the callers use): lays out the presenter's views.
package com.applovin.impl.adview.activity.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.v;

public class ProgressTracker {
    public final com.applovin.impl.sdk.ad.e ad;
    public final Activity activity;
    public final com.applovin.impl.sdk.o_2 sdk;
    public n_2 tapZone;
    public v progressView;
    public AppLovinAdView adView;
    public ViewGroup container;
    public n_2 closeButton;

    public ProgressTracker(com.applovin.impl.sdk.ad.e ad, Activity activity, com.applovin.impl.sdk.o_2 sdk) {
        this.ad = ad;
        this.activity = activity;
        this.sdk = sdk;
    }

    public void attachViews(n_2 tapZone, v progressView, AppLovinAdView adView, ViewGroup container) {
        this.tapZone = tapZone;
        this.progressView = progressView;
        this.adView = adView;
        this.container = container;
    }

    public void setCloseButton(n_2 closeButton) {
        this.closeButton = closeButton;
    }
}
