/*
 * Runs one step of resolving a chain of XML ad responses. Each concrete task obtains a parsed
 * response (parsed from a stored string, parsed from an XML string inside the ad JSON, or handed
 * in directly), then the shared a(response) appends it to the accumulated results and decides what
 * comes next. A response accepted by m_2.a queues an aa task with the same results and listener
 * unless the chain has reached the configured depth; one accepted by m_2.b queues the w task that
 * builds the ad. Anything else, and every parse or length failure, goes through a(error) with code
 * -6.
 */
package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

import text.StringDecoder;

public abstract class u extends com.applovin.impl.sdk.e.d {

    /**
     * Accumulated results, always the nested a type, because the constructor casts to it so that
     * responses can be appended.
     */
    public final a b_4;
    public final AppLovinAdLoadListener a;

    public u(final com.applovin.impl.c.e results,
             final AppLovinAdLoadListener listener,
             final com.applovin.impl.sdk.o_2 sdk) {
        super(StringDecoder.decode(""), sdk);

        // Null results are rejected here, so subclasses can rely on b_4 being set.
        if (results == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a = listener;
        // The cast throws ClassCastException for any e that is not the nested a, so callers of the
        // third factory must pass one.
        this.b_4 = (a) results;
    }

    /**
     * Starts a new chain for an ad whose XML is embedded in its JSON: fresh results, then a c
     * task.
     */
    public static u a(final JSONObject ad,
                      final JSONObject settings,
                      final com.applovin.impl.sdk.ad.b adSource,
                      final AppLovinAdLoadListener listener,
                      final com.applovin.impl.sdk.o_2 sdk) {
        final a results = new a(ad, settings, adSource, sdk);
        return new c(results, listener, sdk);
    }

    /**
     * Starts a new chain with a b task, whose run parses the given string itself as the response.
     */
    public static u a(final String url,
                      final JSONObject ad,
                      final JSONObject settings,
                      final com.applovin.impl.sdk.ad.b adSource,
                      final AppLovinAdLoadListener listener,
                      final com.applovin.impl.sdk.o_2 sdk) {
        final a results = new a(ad, settings, adSource, sdk);
        return new b(url, results, listener, sdk);
    }

    /**
     * Continues an existing chain with a response that is already parsed.
     */
    public static u a(final com.applovin.impl.sdk.utils.aa response,
                      final com.applovin.impl.c.e results,
                      final AppLovinAdLoadListener listener,
                      final com.applovin.impl.sdk.o_2 sdk) {
        return new d(response, results, listener, sdk);
    }

    @Nullable
    public com.applovin.impl.sdk.utils.aa b(final String responseString) {
        com.applovin.impl.sdk.utils.aa result;

        // Parse the response
        try {
            result = com.applovin.impl.sdk.utils.ab.a(responseString, f_3);
        } catch (Throwable th) {
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode(""), th);
            }

            // Exception occurred while parsing; pass parse failure
            a(com.applovin.impl.c.f.e);
            result = null;
        }

        return result;
    }

    public void a(final com.applovin.impl.sdk.utils.aa response) {
        if (response == null) {
            return; // parse failure, already reported by b(String)
        }
        // Read before the new response is appended, so it counts only responses from earlier
        // steps.
        final int nodeCount = b_4.a();
        if (com.applovin.impl.sdk.y.a()) {
            h.b(g, StringDecoder.decode("") + nodeCount);
        }

        b_4.a(response);

        if (com.applovin.impl.c.m_2.a(response)) {
            final int maxWrapperDepth = f_3.a(com.applovin.impl.sdk.c.b.fg);
            // With a limit of 5, a chain already holding 4 responses may queue one more link; a
            // chain holding 5 reports error h instead.
            if (nodeCount < maxWrapperDepth) {
                // Below the limit; load the next response
                if (com.applovin.impl.sdk.y.a()) {
                    h.b(g, StringDecoder.decode(""));
                }

                aa ad_link = new aa(b_4, a, f_3);
                f_3.G().a(ad_link);
            } else {
                if (com.applovin.impl.sdk.y.a()) {
                    h.e(g, StringDecoder.decode("") + maxWrapperDepth);
                }

                a(com.applovin.impl.c.f.h);
            }
        } else if (com.applovin.impl.c.m_2.b(response)) {
            // Attempt to build the ad
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode(""));
            }

            // The w task reads every response collected so far, including the one just appended.
            w ad_bit = new w(b_4, a, f_3);
            f_3.G().a(ad_bit);
        } else {
            // Neither kind of response; pass no ads received
            if (com.applovin.impl.sdk.y.a()) {
                h.e(g, StringDecoder.decode(""));
            }

            a(com.applovin.impl.c.f.i_3);
        }
    }

    /**
     * Single failure exit: hands results, listener and error to m_2.a with code -6.
     */
    public void a(com.applovin.impl.c.f error) {
        if (com.applovin.impl.sdk.y.a()) {
            h.e(g, StringDecoder.decode("") + error);
        }

        com.applovin.impl.c.m_2.a(b_4, a, error, -6, f_3);
    }

    public static final class b extends u {

        /**
         * String parsed as the response when run.
         */
        public final String a;

        public b(final String url,
                 final com.applovin.impl.c.e results,
                 final AppLovinAdLoadListener listener,
                 final com.applovin.impl.sdk.o_2 sdk) {
            super(results, listener, sdk);

            this.a = url;
        }

        @Override
        public void run() {
            a(b(a));
        }
    }

    public static final class c extends u {

        /**
         * Ad JSON taken from the results, read for its embedded XML string.
         */
        public final JSONObject a;

        public c(final com.applovin.impl.c.e results,
                 final AppLovinAdLoadListener listener,
                 final com.applovin.impl.sdk.o_2 sdk) {
            super(results, listener, sdk);

            this.a = results.c();
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode(""));
            }

            // A missing key yields null, which isValidString rejects, leading to error i_3.
            final String xmlString = JsonUtils.getString(a, StringDecoder.decode(""), null);

            if (StringUtils.isValidString(xmlString)) {
                // Response came back; parse it unless it is too long
                if (xmlString.length() < f_3.a(com.applovin.impl.sdk.c.b.ff)) {
                    a(b(xmlString));
                } else {
                    if (com.applovin.impl.sdk.y.a()) {
                        h.e(g, StringDecoder.decode(""));
                    }

                    a(com.applovin.impl.c.f.e);
                }
            } else {
                // Bad string data
                if (com.applovin.impl.sdk.y.a()) {
                    h.e(g, StringDecoder.decode(""));
                }

                a(com.applovin.impl.c.f.i_3);
            }
        }
    }

    /**
     * Results type that can grow: each call appends one response to the list inherited from e.
     */
    public static final class a extends com.applovin.impl.c.e {

        public a(JSONObject json,
                 JSONObject settings,
                 com.applovin.impl.sdk.ad.b adSource,
                 com.applovin.impl.sdk.o_2 sdk) {
            super(json, settings, adSource, sdk);
        }

        /**
         * Null is rejected so that the node list never holds a null entry for later iteration.
         */
        public void a(final com.applovin.impl.sdk.utils.aa response) {
            if (response == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.a.add(response);
        }
    }

    public static final class d extends u {

        public final com.applovin.impl.sdk.utils.aa a;

        /**
         * Unlike the other tasks, d also requires a non-null response and listener at
         * construction.
         */
        public d(final com.applovin.impl.sdk.utils.aa response,
                 final com.applovin.impl.c.e results,
                 final AppLovinAdLoadListener listener,
                 final com.applovin.impl.sdk.o_2 sdk) {
            super(results, listener, sdk);

            if (response == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (results == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.a = response;
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode(""));
            }

            // No parsing step: the stored response goes directly to the shared step logic.
            a(a);
        }
    }
}
