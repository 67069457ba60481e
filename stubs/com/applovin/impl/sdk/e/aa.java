// Stand-in for the SDK class com.applovin.impl.sdk.e.aa (only the members the callers use).
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

public class aa extends d {

    public final com.applovin.impl.c.e results;
    public final AppLovinAdLoadListener listener;

    public aa(com.applovin.impl.c.e results, AppLovinAdLoadListener listener, o_2 sdk) {
        super(StringDecoder.decode(""), sdk);
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void run() {}
}
