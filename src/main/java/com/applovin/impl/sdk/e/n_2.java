/*
 * Ad-fetch task for one zone that hands the zone and task name to k_2, turns a response JSON into
 * an s task carrying the stored listener, and reports failures to that listener. Endpoints come
 * from the i_2 helpers h and i, and subclasses change the request parameters and the ad type
 * returned by h().
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

import org.json.JSONObject;

/**
 * Fetches ads for a zone and reports a failed fetch to the load listener.
 */
public class n_2 extends k_2 {
    /**
     * The listener is dereferenced on every failure and handed to s, so callers must supply one.
     */
    public final AppLovinAdLoadListener b_4;

    public n_2(com.applovin.impl.sdk.ad.d adZone, AppLovinAdLoadListener listener, com.applovin.impl.sdk.o_2 sdk) {
        this(adZone, listener, StringDecoder.decode(""), sdk);
    }

    public n_2(com.applovin.impl.sdk.ad.d adZone, AppLovinAdLoadListener listener, String taskName, com.applovin.impl.sdk.o_2 sdk) {
        super(adZone, taskName, sdk);
        this.b_4 = listener;
    }

    @Override
    public void a(int errorCode, String errorMessage) {
        // The parent's error handling runs before the listener is notified.
        super.a(errorCode, errorMessage);

        // Listeners that accept a full error also get the message
        if (b_4 instanceof com.applovin.impl.sdk.ad.i_2) {
            final AppLovinError error = new AppLovinError(errorCode, errorMessage);
            ((com.applovin.impl.sdk.ad.i_2) b_4).failedToReceiveAdV2(error);
        } else {
            b_4.failedToReceiveAd(errorCode);
        }
    }

    @Override
    public d a(JSONObject adResponseJson) {
        // The ad type comes from h(), so subclasses that override it, such as m_2 and o_2, pass
        // their own type into s.
        return new s(adResponseJson, a_5, h(), b_4, f_3);
    }

    @Override
    public String b() {
        // b() and c() supply the two endpoints from i_2.h and i_2.i respectively.
        return com.applovin.impl.sdk.utils.i_2.h(f_3);
    }

    @Override
    public String c() {
        return com.applovin.impl.sdk.utils.i_2.i(f_3);
    }
}
