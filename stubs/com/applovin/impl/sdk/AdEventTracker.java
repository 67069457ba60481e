// Stand-in for the ad SDK's ad event tracker returned by o_2.v() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

import java.util.List;

public class AdEventTracker {
    public void trackAndLaunchVideoClick(AppLovinAd ad, android.net.Uri uri, android.graphics.PointF clickPoint, boolean fromWebView, Object presenter, android.content.Context context) {
    }

    public void trackImpression(AppLovinAd ad) {
    }

    public void trackVideoEnd(AppLovinAd ad, long secondsSinceCreated, int percentViewed, boolean fullyWatched) {
    }

    public void trackFullScreenAdClosed(AppLovinAd ad, long displayMillis, List<Long> clickIntervals, long closeValue, boolean orientationChanged, int orientation) {
    }
}
