// Stand-in for the SDK interface com.applovin.sdk.AppLovinAdVideoPlaybackListener (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
