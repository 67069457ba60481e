/*
 * Loads a list of mediated ads, either one after another or all at once, depending on the SDK
 * setting `com.applovin.impl.sdk.c.a.P`. An empty list does nothing. Otherwise `run` logs, checks
 * `f_3.u()` and `f_3.f()`, and notes a null activity, then hands the ads to `f_3.al().a`. In
 * sequential mode a chain of `a_2` tasks shares the same list and activity. Each link schedules
 * the next one only when the loader invokes its completion callback.
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;

import java.util.List;

import text.StringDecoder;

public class a extends com.applovin.impl.sdk.e.d {
    public a(List<com.applovin.impl.mediation.a.f> ads, Activity activity, o_2 sdk) {
        super(StringDecoder.decode(""), sdk, true);
        this.a_5 = ads;
        this.b_4 = activity;
    }

    @Override
    public void run() {
        // The size check guards `a_5.get(0)` below, which would throw on an empty list.
        if (a_5.size() > 0) {
            if (y.a()) {
                h.b(g, StringDecoder.decode("") + a_5.size() + StringDecoder.decode("") + (f_3.as().a() ? StringDecoder.decode("") : "") + StringDecoder.decode(""));
            }

            // An empty `u()` value leads to a `d(...)` call. A non-empty value only produces a
            // `y.j` report when `f()` is false.
            if (TextUtils.isEmpty(f_3.u())) {
                f_3.d(StringDecoder.decode(""));
            } else if (!f_3.f()) {
                y.j(StringDecoder.decode(""), StringDecoder.decode("") + f_3.u());
            }

            // A null activity is only reported: loading continues, and null is passed to every
            // load call.
            if (b_4 == null) {
                y.j(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Either load the ads one after another, starting with the first, or all at once
            if (f_3.a(com.applovin.impl.sdk.c.a.P)) {
                // Only the first ad is scheduled here, with `ad.ap()` passed to the scheduler.
                // Each later ad is scheduled by the previous link's callback.
                com.applovin.impl.mediation.a.f ad = a_5.get(0);
                a_2 task = new a_2(ad, a_5, f_3, b_4);
                f_3.G().a(task, r.b.a, ad.ap());
            } else {
                // Each ad gets its own runnable with no callback, so loads are not ordered
                // relative to each other.
                for (final com.applovin.impl.mediation.a.f ad : a_5) {
                    f_3.G().a(new Runnable() {
                        @Override
                        public void run() {
                            if (y.a()) {
                                h.b(g, StringDecoder.decode("") + ad);
                            }

                            f_3.al().a(ad, b_4);
                        }
                    });
                }
            }
        }
    }

    public static class a_2 extends com.applovin.impl.sdk.e.d {
        private a_2(com.applovin.impl.mediation.a.f ad, List<com.applovin.impl.mediation.a.f> ads, o_2 sdk, Activity activity) {
            super(StringDecoder.decode("") + ad.ab(), sdk, true);
            this.c_4 = activity;
            this.a_5 = ad;
            this.b_4 = ads;
        }

        @Override
        public void run() {
            if (y.a()) {
                h.b(g, StringDecoder.decode("") + a_5 + StringDecoder.decode(""));
            }

            // Once this ad is done, schedule the next one in the list
            Runnable callback = new Runnable() {
                @Override
                public void run() {
                    if (y.a()) {
                        h.b(g, StringDecoder.decode("") + a_5.ac() + StringDecoder.decode(""));
                    }

                    // The position is found with `indexOf`, so the next ad is the one after the
                    // first equal element. For a list of three, index 2 equals `size() - 1` and
                    // the chain ends.
                    int currentAdIndex = b_4.indexOf(a_5);
                    if (currentAdIndex < b_4.size() - 1) {
                        com.applovin.impl.mediation.a.f nextAd = b_4.get(currentAdIndex + 1);
                        a_2 task = new a_2(nextAd, b_4, f_3, c_4);
                        f_3.G().a(task, r.b.a, nextAd.ap());
                    } else if (y.a()) {
                        h.b(g, StringDecoder.decode(""));
                    }
                }
            };

            // The chain advances only when `al()` invokes this callback.
            f_3.al().a(a_5, c_4, callback);
        }

        public final com.applovin.impl.mediation.a.f a_5;
        public final List<com.applovin.impl.mediation.a.f> b_4;
        public final Activity c_4;
    }

    public final List<com.applovin.impl.mediation.a.f> a_5;
    public final Activity b_4;
}
