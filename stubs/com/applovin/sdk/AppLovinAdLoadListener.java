// Stand-in for the SDK class com.applovin.sdk.AppLovinAdLoadListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdLoadListener {
    public void failedToReceiveAd(int p0) {
    }

    public <R> R adReceived(com.applovin.impl.sdk.e.a p0) {
        return null;
    }

    public void adReceived(Object p0) {
    }
}
