// Stand-in for the SDK class com.applovin.impl.adview.activity.helper.ProgressTracker (only the members the callers use).
package com.applovin.impl.adview.activity.helper;

public class ProgressTracker {
    public void attachViews(Object p0, Object p1, com.applovin.adview.AppLovinAdView p2, android.view.ViewGroup p3) {
    }

    public void setCloseButton(Object p0) {
    }
}
