// Stand-in for the ad SDK's ad-view controller returned by AppLovinAdView.getController() (not in the first commit): only the members its callers use.
package com.applovin.impl.adview;

public class AdViewController {
    public com.applovin.impl.sdk.d.d statsTracker;
    public d contentView;

    public void a(com.applovin.impl.sdk.d.d statsTracker) {
        this.statsTracker = statsTracker;
    }

    public g_2 videoListener;

    public void a(g_2 videoListener) {
        this.videoListener = videoListener;
    }

    public void m() {
    }

    public void n() {
    }

    public d s() {
        return contentView;
    }
}
