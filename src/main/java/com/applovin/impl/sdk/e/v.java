/*
 * Turns primary and secondary ad JSON into an ad object and queues a g_2 task for it. Two flags
 * read from the primary JSON set the task's prioritized and deferred state, and the queue priority
 * comes from setting bx together with the ad's size and type. The listener is not called here; it
 * is passed on to the g_2 task.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * Builds an ad from its JSON and queues the task that processes it.
 */
public class v extends d {

    public final JSONObject a;
    public final JSONObject b_4;

    public final com.applovin.impl.sdk.ad.b d;

    public final AppLovinAdLoadListener c_4;

    public v(final JSONObject primaryAd,
             final JSONObject secondaryAd,
             final com.applovin.impl.sdk.ad.b adConfig,
             final AppLovinAdLoadListener listener,
             final com.applovin.impl.sdk.o_2 sdk) {
        super(StringDecoder.decode(""), sdk);

        this.a = primaryAd;
        this.b_4 = secondaryAd;
        this.d = adConfig;
        this.c_4 = listener;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.y.a()) {
            h.b(this.g, StringDecoder.decode(""));
        }

        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(a, b_4, d, f_3);
        // Both flags come from the primary JSON; when their keys are absent, deferred defaults to
        // false and prioritized to true.
        final boolean shouldCacheVideo = JsonUtils.getBoolean(a, StringDecoder.decode(""), false);
        final boolean prioritized = JsonUtils.getBoolean(a, StringDecoder.decode(""), true);

        g_2 adCacheTask = new g_2(ad, f_3, c_4);
        adCacheTask.setPrioritized(prioritized);
        adCacheTask.setDeferred(shouldCacheVideo);

        // i_3 stays unless setting bx is on and the size and type pair is one of the three below.
        r.b taskPriority = r.b.i_3;
        if (f_3.a(com.applovin.impl.sdk.c.b.bx)) {
            // Example: with bx on, an interstitial incentivized ad gets g, while a banner-size
            // regular ad keeps i_3.
            if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR) {
                taskPriority = r.b.f;
            } else if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.INCENTIVIZED) {
                taskPriority = r.b.g;
            } else if (ad.getSize() == AppLovinAdSize.NATIVE && ad.getType() == AppLovinAdType.NATIVE) {
                taskPriority = r.b.h;
            }
        }

        f_3.G().a(adCacheTask, taskPriority);
    }
}
