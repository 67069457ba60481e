// Stand-in for the SDK class com.applovin.impl.adview.o_2 (only the members the callers use).
package com.applovin.impl.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class o_2 extends com.applovin.adview.AppLovinAdView {
    public final AppLovinSdk sdk;
    public final AppLovinAdSize size;

    public o_2(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
    }
}
