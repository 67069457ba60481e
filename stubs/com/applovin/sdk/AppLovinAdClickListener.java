// Stand-in for the SDK interface com.applovin.sdk.AppLovinAdClickListener (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
