// Stand-in for the SDK class com.applovin.impl.adview.activity.a.d (only the members the callers use): lays out the presenter's views.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.v;

public class d {
    public final com.applovin.impl.sdk.ad.e ad;
    public final Activity activity;
    public final com.applovin.impl.sdk.o_2 sdk;
    public ImageView muteButton;
    public n_2 skipButton;
    public n_2 tapZone;
    public com.applovin.impl.adview.a spinner;
    public v progressView;
    public AppLovinAdView adView;
    public ViewGroup container;
    public n_2 closeButton;

    public d(com.applovin.impl.sdk.ad.e ad, Activity activity, com.applovin.impl.sdk.o_2 sdk) {
        this.ad = ad;
        this.activity = activity;
        this.sdk = sdk;
    }

    public void a(ImageView muteButton, n_2 skipButton, n_2 tapZone, com.applovin.impl.adview.a spinner, v progressView, AppLovinAdView adView, ViewGroup container) {
        this.muteButton = muteButton;
        this.skipButton = skipButton;
        this.tapZone = tapZone;
        this.spinner = spinner;
        this.progressView = progressView;
        this.adView = adView;
        this.container = container;
    }

    public void a(n_2 closeButton) {
        this.closeButton = closeButton;
    }
}
