/*
 * Loads ads described by a spec object: a zone is built from a fixed decoded id, the request
 * parameters come from the spec's a() and c(), and the ad type is b.e.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads ads described by an ad spec.
 */
public class o_2 extends n_2 {
    public final com.applovin.impl.sdk.ad.c b_5;

    public o_2(com.applovin.impl.sdk.ad.c adSpec, AppLovinAdLoadListener listener, com.applovin.impl.sdk.o_2 sdk) {
        super(com.applovin.impl.sdk.ad.d.a(StringDecoder.decode("")), listener, StringDecoder.decode(""), sdk);

        this.b_5 = adSpec;
    }

    @Override
    public Map<String, String> a() {
        final Map<String, String> params = new HashMap<>(2);

        // HashMap accepts null values, so a null from the spec is kept here as an entry with a
        // null value.
        params.put(StringDecoder.decode(""), b_5.a());
        params.put(StringDecoder.decode(""), b_5.c());

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b h() {
        return com.applovin.impl.sdk.ad.b.e;
    }
}
