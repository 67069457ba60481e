/*
 * Collects bidding signals for one ad unit from every configured network and delivers them as one
 * encoded `JSONArray` to the callback `k`. The network list comes from the static `a_5`, read
 * under lock `b_4`. When that list is null or empty, it comes from the stored setting `L` instead.
 * Once `c_4` holds any entry, only networks whose key appears in this ad unit's allowed set are
 * asked. Each signal goes to a `b_2` collector. The collector finishes once its count drops below
 * one or when its scheduled `ac` task runs, whichever comes first. Every failure path hands the
 * callback an empty array.
 */
package com.applovin.impl.mediation.c;

import android.content.Context;

import com.applovin.impl.sdk.task.ac;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class b extends com.applovin.impl.sdk.e.d {

    public final String d_3;
    public final MaxAdFormat e;
    public final Map<String, Object> i_3;
    public final Context j;
    public final a k;
    /**
     * Lock guarding reads and writes of `a_5`.
     */
    public static final Object b_4 = new Object();
    /**
     * Maps an ad unit ID to its allowed network keys. Once any entry exists, filtering applies to
     * every ad unit, and an ad unit with no entry gets an empty result.
     */
    public static final Map<String, Set<String>> c_4 = Collections.synchronizedMap(new HashMap<String, Set<String>>());
    /**
     * Written by `a(JSONObject)` under `b_4`.
     */
    public static JSONObject a_5;

    public b(String adUnitId, MaxAdFormat adFormat, Map<String, Object> signalParams, Context context, o_2 sdk, a callback) {
        super(StringDecoder.decode(""), sdk);

        this.d_3 = adUnitId;
        this.e = adFormat;
        this.i_3 = signalParams;
        this.j = context;
        this.k = callback;
    }

    @Override
    public void run() {
        try {
            JSONArray networks;
            synchronized (b_4) {
                networks = JsonUtils.getJSONArray(a_5, StringDecoder.decode(""), null);
            }
            // A null or empty array falls through to the stored settings below.
            if (networks != null && networks.length() > 0) {
                if (c_4.size() > 0) {
                    b(networks, a_5);
                } else {
                    a(networks, a_5);
                }
                return;
            }

            // Fall back to the stored settings
            if (y.a()) {
                h.d(g, StringDecoder.decode(""));
            }
            // A stored value that fails to parse throws `JSONException`, which is handled by the
            // first catch.
            String settings = f_3.b(com.applovin.impl.sdk.c.d.L, StringDecoder.decode(""));
            JSONObject json = new JSONObject(settings);
            JSONArray storedNetworks = JsonUtils.getJSONArray(json, StringDecoder.decode(""), null);
            // No networks in either source: the callback gets an empty array.
            if (storedNetworks == null || storedNetworks.length() == 0) {
                a(StringDecoder.decode(""), null);
                return;
            }
            if (c_4.size() > 0) {
                b(storedNetworks, json);
            } else {
                a(storedNetworks, json);
            }
        } catch (JSONException e) {
            a(StringDecoder.decode(""), e);
            f_3.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } catch (InterruptedException e) {
            a(StringDecoder.decode(""), e);
            f_3.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } catch (Throwable th) {
            a(StringDecoder.decode(""), th);
            f_3.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
    }

    private void a(JSONArray networks, JSONObject settings) throws JSONException, InterruptedException {
        // The collector expects one signal per network in the array.
        final b_2 collector = new b_2(networks.length(), k, f_3);
        for (int i = 0; i < networks.length(); i++) {
            JSONObject network = networks.getJSONObject(i);
            a(new com.applovin.impl.mediation.a.h_2(i_3, network, settings, f_3), collector);
        }
        // The collector itself is the scheduled runnable, with a delay read from setting `j`. If
        // it runs before every signal has arrived, `run()` delivers whatever was gathered so far.
        f_3.G().a(new ac(f_3, StringDecoder.decode(""), collector), r.b.a, f_3.a(com.applovin.impl.sdk.c.a.j));
    }

    private void b(JSONArray networks, JSONObject settings) throws JSONException, InterruptedException {
        final Set<String> allowedKeys = c_4.get(d_3);
        if (allowedKeys == null || allowedKeys.isEmpty()) {
            a(StringDecoder.decode("") + d_3, null);
        } else {
            // The expected count is the size of the allowed set, not the number of matches. For
            // example, with allowed keys {x, y} and only x present among the networks, the count
            // falls from 2 to 1 and delivery waits for the scheduled task.
            final b_2 collector = new b_2(allowedKeys.size(), k, f_3);
            for (int i = 0; i < networks.length(); i++) {
                JSONObject network = networks.getJSONObject(i);
                // A network without this key yields null for `key`.
                String key = JsonUtils.getString(network, StringDecoder.decode(""), null);
                if (allowedKeys.contains(key)) {
                    a(new com.applovin.impl.mediation.a.h_2(i_3, network, settings, f_3), collector);
                }
            }
            f_3.G().a(new ac(f_3, StringDecoder.decode(""), collector), r.b.a, f_3.a(com.applovin.impl.sdk.c.a.j));
        }
    }

    private void a(final com.applovin.impl.mediation.a.h_2 settings, final com.applovin.impl.mediation.a.g_2.a collector) {
        // `aj()` decides whether collection must run on the UI thread.
        if (settings.aj()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    f_3.am().collectSignal(d_3, e, settings, j, collector);
                }
            });
        } else {
            f_3.am().collectSignal(d_3, e, settings, j, collector);
        }
    }

    /**
     * Logs the error and completes the request with an empty array. Nothing is delivered when `k`
     * is null.
     */
    private void a(String message, Throwable th) {
        if (y.a()) {
            h.b(g, StringDecoder.decode("") + message, th);
        }

        if (k != null) {
            k.a(new JSONArray());
        }
    }

    public static void a(JSONObject json) {
        synchronized (b_4) {
            a_5 = json;
        }
    }

    /**
     * Overwrites the entries for the ad units listed in `json`. Entries for other ad units remain
     * in `c_4`.
     */
    public static void a(JSONObject json, o_2 sdk) {
        try {
            JSONObject allowedKeys = JsonUtils.getJSONObject(json, StringDecoder.decode(""), null);
            if (allowedKeys != null) {
                List<String> adUnitIds = JsonUtils.toList(allowedKeys.names());
                for (String adUnitId : adUnitIds) {
                    List<String> allowed = JsonUtils.getList(allowedKeys, adUnitId, null);
                    Set<String> set = new HashSet<>(allowed);
                    c_4.put(adUnitId, set);
                }
            }
        } catch (JSONException e) {
            y.c(StringDecoder.decode(""), StringDecoder.decode("") + json, e);
            sdk.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    // Gathers the collected signals and hands them on once all arrived or the timeout ran out
    public static class b_2 implements com.applovin.impl.mediation.a.g_2.a, Runnable {
        /**
         * Lock shared by `e` and `c_3`, so adding a signal and decrementing the count happen
         * together.
         */
        public final Object b_3;
        /**
         * Set once, by whichever path finishes first, so that `a()` delivers only once.
         */
        public final AtomicBoolean d;
        public final Collection<com.applovin.impl.mediation.a.g_2> e;
        public final a a;
        public final y g;
        public final o_2 f;
        /**
         * Signals still expected.
         */
        public int c_3;

        private b_2(int size, a callback, o_2 sdk) {
            this.c_3 = size;
            this.a = callback;
            this.f = sdk;
            this.g = sdk.F();
            this.b_3 = new Object();
            this.e = new ArrayList<>(size);
            this.d = new AtomicBoolean();
        }

        @Override
        public void a(final com.applovin.impl.mediation.a.g_2 signal) {
            int newCount;
            boolean shouldFinish;

            synchronized (this.b_3) {
                e.add(signal);
                newCount = --c_3;
                // Counts below one also trigger delivery, but `d` blocks a second delivery. With a
                // size of 2, the first signal leaves 1 and the second leaves 0, which finishes.
                shouldFinish = (newCount < 1);
            }

            if (shouldFinish && d.compareAndSet(false, true)) {
                // When `w.b()` and setting `gD` both hold, encoding runs as a separate task on
                // `r.b.k`. Otherwise it runs on the calling thread.
                boolean parallelEncoding = w.b() && f.a(com.applovin.impl.sdk.c.b.gD);
                if (parallelEncoding) {
                    Runnable encode = new Runnable() {
                        @Override
                        public void run() {
                            b_2.this.a();
                        }
                    };
                    ac runnableTask = new ac(f, StringDecoder.decode(""), encode);
                    f.G().a(runnableTask, r.b.k);
                } else {
                    a();
                }
            }
        }

        @Override
        public void run() {
            // Timeout path. Once the count path has set `d`, this does nothing.
            if (d.compareAndSet(false, true)) {
                a();
            }
        }

        private void a() {
            final Collection<com.applovin.impl.mediation.a.g_2> finalSignals;
            synchronized (b_3) {
                // Encodes a snapshot, so signals that arrive after this copy are not included.
                finalSignals = new ArrayList<>(e);
            }

            JSONArray encodedSignals = new JSONArray();
            for (com.applovin.impl.mediation.a.g_2 s : finalSignals) {
                try {
                    JSONObject encoded = new JSONObject();
                    com.applovin.impl.mediation.a.f spec = s.a();
                    encoded.put(StringDecoder.decode(""), spec.ac());
                    encoded.put(StringDecoder.decode(""), spec.ab());
                    encoded.put(StringDecoder.decode(""), s.c());
                    encoded.put(StringDecoder.decode(""), s.b());
                    JSONObject extraParameters = new JSONObject();
                    String placement = s.e();
                    // Only one extra parameter is written: `e()` when it is a valid string,
                    // otherwise `d()`.
                    if (StringUtils.isValidString(placement)) {
                        extraParameters.put(StringDecoder.decode(""), placement);
                    } else {
                        extraParameters.put(StringDecoder.decode(""), s.d());
                    }
                    encoded.put(StringDecoder.decode(""), extraParameters);

                    encodedSignals.put(encoded);
                    if (y.a()) {
                        g.b(StringDecoder.decode(""), StringDecoder.decode("") + spec);
                    }
                } catch (JSONException e) {
                    if (y.a()) {
                        g.b(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                    f.ag().a(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }

            a(encodedSignals);
        }

        /**
         * With a null callback, the encoded result is discarded.
         */
        private void a(JSONArray encodedSignals) {
            if (a != null) {
                a.a(encodedSignals);
            }
        }
    }

    /**
     * Receives the encoded signals, or an empty array on failure.
     */
    public interface a {
        void a(JSONArray encodedSignals);
    }
}
