// Stand-in for the SDK class com.applovin.impl.sdk.nativeAd.d (only the members the callers use).
package com.applovin.impl.sdk.nativeAd;

public class d extends com.applovin.impl.sdk.e.d {
    public d(org.json.JSONObject adResponse, AppLovinNativeAdLoadListener listener, com.applovin.impl.sdk.o_2 sdk) {
        super("", sdk);
    }

    @Override
    public void run() {
    }
}
