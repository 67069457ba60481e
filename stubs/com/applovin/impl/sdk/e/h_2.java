// Stand-in for the SDK class com.applovin.impl.sdk.e.h_2 (only the members the callers use).
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

public class h_2 extends d {

    public final com.applovin.impl.c.a ad;
    public final AppLovinAdLoadListener listener;

    public h_2(com.applovin.impl.c.a ad, o_2 sdk, AppLovinAdLoadListener listener) {
        super(StringDecoder.decode(""), sdk);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {}

    public static <R> R i() {
        return null;
    }
}
