// Stand-in for the SDK class com.applovin.impl.adview.activity.helper.AdViewTracker (only the members the callers use).
package com.applovin.impl.adview.activity.helper;

public class AdViewTracker {
    public void track(com.applovin.impl.adview.AdWebView p0) {
    }

    public void track(com.applovin.impl.adview.CloseButton p0) {
    }

    public void trackPostitialViews(Object p0, Object p1, com.applovin.adview.AppLovinAdView p2, android.widget.ProgressBar p3) {
    }

    public void trackVideoViews(android.widget.ImageView p0, com.applovin.impl.adview.CloseButton p1, com.applovin.impl.adview.AdWebView p2, com.applovin.impl.adview.LoadingSpinner p3, android.widget.ProgressBar p4, com.applovin.impl.adview.CircularCountdownView p5, com.applovin.impl.adview.AppLovinVideoView p6, com.applovin.adview.AppLovinAdView p7, Object p8, android.widget.ImageView p9, android.view.ViewGroup p10) {
    }

    public void track(Object p0) {
    }
}
