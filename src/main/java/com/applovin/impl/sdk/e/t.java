/*
 * Wraps an encoded ad in an ad object, renders its HTML in a web view on the UI thread, and
 * reports the outcome to a load listener at most once. The constructor registers this task for
 * mediation callbacks before run is called. Run builds the web view, whose client inspects each
 * URL the page tries to open and treats schemes and hosts listed in settings as success or failure
 * signals. A matching mediation ad also counts as success. Every reporting path nulls the listener
 * after calling it, so whichever signal arrives first wins and later ones are ignored.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * Loads an ad's HTML into a web view and reports the load result from the web view's redirects.
 */
public class t extends d implements com.applovin.impl.mediation.h_2.a {

    /**
     * Ad built from the encoded JSON; it supplies the base URL and HTML for the web view and is
     * the object handed to adReceived.
     */
    public final com.applovin.impl.sdk.ad.a a;
    /**
     * Web view created inside run's UI-thread runnable; it stays null if its construction throws.
     */
    public com.applovin.impl.adview.d c_4;
    /**
     * Set to null after the first success or failure report, which turns every later report into a
     * no-op.
     */
    public AppLovinAdLoadListener b_4;

    /**
     * Registration with the mediation callback source happens at construction, so a matching
     * mediation ad can complete the load independently of the web view.
     */
    public t(
            final JSONObject encodedAd,
            final JSONObject encodedAdFields,
            final com.applovin.impl.sdk.ad.b adSpec,
            final AppLovinAdLoadListener adLoadListener,
            final com.applovin.impl.sdk.o_2 sdk) {
        super(StringDecoder.decode(""), sdk);

        this.a = new com.applovin.impl.sdk.ad.a(encodedAd, encodedAdFields, adSpec, sdk);
        this.b_4 = adLoadListener;

        // Register for mediation callbacks
        sdk.ao().a(this);
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.y.a()) {
            h.b(this.g, StringDecoder.decode("") + a.getAdIdNumber());
        }

        // The web view is created and driven inside a runnable posted to the UI thread rather than
        // on the task's own thread.
        AppLovinSdkUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            c_4 = new com.applovin.impl.adview.d(new a(f_3), f_3, f());
                        } catch (Throwable th) {
                            // Unregisters from mediation callbacks, since no web view will load
                            // for this ad after the failure.
                            f_3.ao().b(t.this);

                            if (com.applovin.impl.sdk.y.a()) {
                                h.b(g, StringDecoder.decode(""), th);
                            }

                            if (b_4 != null) {
                                // -1 marks a failure to build the web view, distinct from the 204
                                // sent when the page itself signals failure.
                                b_4.failedToReceiveAd(-1);
                                b_4 = null;
                            }

                            return;
                        }

                        // Loads the ad HTML against the ad's own base URL, so relative references
                        // in the markup resolve against it; no history URL is given.
                        c_4.loadDataWithBaseURL(
                                a.aB(),
                                a.b(),
                                StringDecoder.decode(""),
                                null,
                                "");
                    }
                }
        );
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a ad) {
        if (ad.j().equalsIgnoreCase(this.a.Q())) {
            f_3.ao().b(this);

            if (b_4 != null) {
                b_4.adReceived(this.a);
                b_4 = null;
            }
        }
    }

    /**
     * Web view client whose URL hook turns specific redirects from the ad page into load results.
     */
    public class a extends com.applovin.impl.adview.e {

        private a(final com.applovin.impl.sdk.o_2 sdk) {
            super(null, sdk);
        }

        @Override
        public boolean a(WebView view, String url) {
            if (com.applovin.impl.sdk.y.a()) {
                t.this.h.c(t.this.g, StringDecoder.decode("") + url + StringDecoder.decode(""));
            }

            // Check for our redirect
            if (url != null && view instanceof com.applovin.impl.adview.d) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();

                if (a(scheme, com.applovin.impl.sdk.c.b.cs)) {
                    if (a(host, com.applovin.impl.sdk.c.b.ct)) {
                        // Ad load succeeded
                        if (com.applovin.impl.sdk.y.a()) {
                            t.this.h.b(t.this.g, StringDecoder.decode(""));
                        }

                        if (t.this.b_4 != null) {
                            t.this.b_4.adReceived(t.this.a);
                            t.this.b_4 = null;
                        }
                    } else if (a(host, com.applovin.impl.sdk.c.b.cu)) {
                        // Ad load failed
                        if (com.applovin.impl.sdk.y.a()) {
                            t.this.h.b(t.this.g, StringDecoder.decode(""));
                        }
                        if (t.this.b_4 != null) {
                            t.this.b_4.failedToReceiveAd(204);
                            t.this.b_4 = null;
                        }
                    } else {
                        if (com.applovin.impl.sdk.y.a()) {
                            t.this.h.e(t.this.g, StringDecoder.decode(""));
                        }
                    }
                }
            }

            return true;
        }

        /**
         * Case-insensitive membership test of source against the setting's string values; a null
         * source never matches, because equalsIgnoreCase(null) returns false.
         */
        private boolean a(final String source, final com.applovin.impl.sdk.c.b<String> setting) {
            for (final String setValue : t.this.f_3.b(setting)) {
                if (setValue.equalsIgnoreCase(source)) {
                    return true;
                }
            }

            return false;
        }
    }
}
