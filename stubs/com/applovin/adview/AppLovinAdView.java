// Stand-in for the SDK class com.applovin.adview.AppLovinAdView (only the members the callers use).
package com.applovin.adview;

public class AppLovinAdView {
    public void setAdDisplayListener(Object p0) {
    }

    public <R> R getController() {
        return null;
    }

    public android.view.ViewParent getParent() {
        return null;
    }

    public void destroy() {
    }

    public void renderAd(Object p0) {
    }

    public android.content.Context getContext() {
        return null;
    }

}
