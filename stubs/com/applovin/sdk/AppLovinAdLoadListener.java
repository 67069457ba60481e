// Stand-in for the SDK class com.applovin.sdk.AppLovinAdLoadListener (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
