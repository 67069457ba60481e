// Stand-in for the SDK class com.applovin.impl.adview.activity.a.c (only the members the callers use): lays out the video presenter's views.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.v;

public class c {
    public final com.applovin.impl.sdk.ad.e ad;
    public final Activity activity;
    public final com.applovin.impl.sdk.o_2 sdk;
    public ImageView muteButton;
    public n_2 skipButton;
    public com.applovin.impl.adview.w overlayWebView;
    public com.applovin.impl.adview.a spinner;
    public ProgressBar progressBar;
    public com.applovin.impl.adview.h_2 countdownView;
    public View playerView;
    public AppLovinAdView adView;
    public v progressView;
    public ImageView overlayImage;
    public ViewGroup container;
    public n_2 tapZone;
    public ProgressBar postitialProgressBar;
    public n_2 closeButton;
    public View hiddenView;

    public c(com.applovin.impl.sdk.ad.e ad, Activity activity, com.applovin.impl.sdk.o_2 sdk) {
        this.ad = ad;
        this.activity = activity;
        this.sdk = sdk;
    }

    public void a(ImageView muteButton, n_2 skipButton, com.applovin.impl.adview.w overlayWebView, com.applovin.impl.adview.a spinner, ProgressBar progressBar, com.applovin.impl.adview.h_2 countdownView, View playerView, AppLovinAdView adView, v progressView, ImageView overlayImage, ViewGroup container) {
        this.muteButton = muteButton;
        this.skipButton = skipButton;
        this.overlayWebView = overlayWebView;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.countdownView = countdownView;
        this.playerView = playerView;
        this.adView = adView;
        this.progressView = progressView;
        this.overlayImage = overlayImage;
        this.container = container;
    }

    public void a(n_2 tapZone, v progressView, AppLovinAdView adView, ProgressBar postitialProgressBar) {
        this.tapZone = tapZone;
        this.progressView = progressView;
        this.adView = adView;
        this.postitialProgressBar = postitialProgressBar;
    }

    public void a(n_2 closeButton) {
        this.closeButton = closeButton;
    }

    public void a(com.applovin.impl.adview.w overlayWebView) {
        this.overlayWebView = overlayWebView;
    }

    public void a(View hiddenView) {
        this.hiddenView = hiddenView;
    }
}
