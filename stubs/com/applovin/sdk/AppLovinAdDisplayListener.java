// Stand-in for the SDK interface com.applovin.sdk.AppLovinAdDisplayListener (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
