// Stand-in for the SDK class com.applovin.impl.sdk.e.s (only the members the callers use).
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import org.json.JSONObject;
import text.StringDecoder;

public class s extends d {

    public final JSONObject adResponse;
    public final com.applovin.impl.sdk.ad.d zone;
    public final com.applovin.impl.sdk.ad.b source;
    public final AppLovinAdLoadListener listener;

    public s(JSONObject adResponse, com.applovin.impl.sdk.ad.d zone, com.applovin.impl.sdk.ad.b source, AppLovinAdLoadListener listener, o_2 sdk) {
        super(StringDecoder.decode(""), sdk);
        this.adResponse = adResponse;
        this.zone = zone;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {}
}
