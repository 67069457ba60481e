/*
 * Builds a request from SDK settings, device state and consent state, sends it through a retrying
 * network task, and passes the response to a single callback. run() may first install the security
 * provider once per process, then takes headers from a() and the body from b(), builds the
 * request, and schedules both the network task and the timeout task b. The network callbacks and
 * the timeout all funnel into the private a(JSONObject), which takes and clears the callback under
 * the lock c_4, so whichever path finishes first delivers and later results are dropped. The load
 * count b_4 is written into the body, and a value above 1 also adds the array fields.
 */
package com.applovin.impl.sdk.e;

import android.app.ActivityManager;
import android.content.Context;

import com.applovin.impl.b.a_2;
import com.applovin.impl.sdk.array.ArrayService;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.security.ProviderInstaller;
import text.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Collects SDK, device and privacy state, posts it to the server and hands the response
 * (or an empty object on failure or timeout) to the callback exactly once.
 */
public class l_2 extends d {
    /**
     * Lock held while a(JSONObject) reads and clears d, so the timeout task and the network
     * response cannot both obtain the callback.
     */
    public final Object c_4 = new Object();
    /**
     * Pending callback; it is non-null until the first result is delivered and null afterwards,
     * which is how inner class b tells whether a result is still owed.
     */
    public a d;
    /**
     * Load count from the caller; b() writes it into the body, and a value above 1 enables the
     * array block at the end of b().
     */
    public final int b_4;
    // Makes sure the security provider update is attempted only once per process.
    public static final AtomicBoolean a_5 = new AtomicBoolean();

    /**
     * Endpoint built from setting bf, a decoded path and the inherited d(); run() passes it to the
     * builder's a(), and the same setting bf is handed to the retrying task.
     */
    private String c() {
        return com.applovin.impl.sdk.utils.i_2.a(f_3.a(com.applovin.impl.sdk.c.b.bf), StringDecoder.decode(""),
                d());
    }

    /**
     * Same as c() but from setting bg; run() passes it to the builder's c(), and bg is also handed
     * to the retrying task.
     */
    private String h() {
        return com.applovin.impl.sdk.utils.i_2.a(f_3.a(com.applovin.impl.sdk.c.b.bg), StringDecoder.decode(""),
                d());
    }

    /**
     * The callback stored here stays set until a(JSONObject) clears it, so one task instance
     * delivers at most one result.
     */
    public l_2(int loadCount, com.applovin.impl.sdk.o_2 sdk, a callback) {
        super(StringDecoder.decode(""), sdk, true);

        this.b_4 = loadCount;
        d = callback;
    }

    /**
     * Header values are strings, so each consent flag is sent as "true" or "false" through
     * Boolean.toString and is skipped entirely when a_2 returns null.
     */
    public Map<String, String> a() {
        final Map<String, String> headers = new HashMap<>();

        // The random id goes into a header only when fM and fL are both false; b() tests the
        // opposite condition, so each request carries a fresh id in exactly one place.
        if (!f_3.a(com.applovin.impl.sdk.c.b.fM).booleanValue()) {
            if (!f_3.a(com.applovin.impl.sdk.c.b.fL).booleanValue()) {
                headers.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            }
        }

        // Setting fx set to true suppresses the f_3.ax() header.
        final boolean exposeAdvertisingId = !f_3.a(com.applovin.impl.sdk.c.b.fx).booleanValue();
        if (exposeAdvertisingId) {
            headers.put(StringDecoder.decode(""), f_3.ax());
        }

        // Privacy flags are only sent when they are set
        final Boolean premiumConsent = a_2.b().a(f());
        if (premiumConsent != null) {
            headers.put(StringDecoder.decode(""), premiumConsent.toString());
        }

        final Boolean analyticsConsent = a_2.a().a(f());
        if (analyticsConsent != null) {
            headers.put(StringDecoder.decode(""), analyticsConsent.toString());
        }

        final Boolean aoCarefulConsent = a_2.c().a(f());
        if (aoCarefulConsent != null) {
            headers.put(StringDecoder.decode(""), aoCarefulConsent.toString());
        }

        return headers;
    }

    /**
     * Static bridge that lets the anonymous x subclass and inner class b reach the private
     * a(JSONObject).
     */
    public static void a(l_2 task, JSONObject result) {
        task.a(result);
    }

    /**
     * A JSONException stops filling at the failing key, and the partly filled object is still
     * returned and sent. JSONObject.put with a null value removes the key, so any map entry below
     * that is absent is simply left out of the body.
     */
    public JSONObject b() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Random id, sent in the body whenever it is not sent as a header
            if (f_3.a(com.applovin.impl.sdk.c.b.fM).booleanValue() || f_3.a(com.applovin.impl.sdk.c.b.fL).booleanValue()) {
                jsonObject.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            }

            // SDK version
            jsonObject.put(StringDecoder.decode(""), AppLovinSdk.VERSION);
            jsonObject.put(StringDecoder.decode(""), f_3.e());

            // Load count given to the constructor.
            jsonObject.put(StringDecoder.decode(""), b_4);
            jsonObject.put(StringDecoder.decode(""), f_3.a(com.applovin.impl.sdk.c.b.am));

            // Both flags are only ever written as true; when the condition does not hold, the key
            // is absent rather than false.
            if (f_3.aB()) {
                jsonObject.put(StringDecoder.decode(""), true);
            }

            if (!f_3.C()) {
                jsonObject.put(StringDecoder.decode(""), true);
            }

            JsonUtils.putStringIfValid(jsonObject, StringDecoder.decode(""), f_3.a(com.applovin.impl.sdk.c.b.eo));
            JsonUtils.putStringIfValid(jsonObject, StringDecoder.decode(""), f_3.u());
            JsonUtils.putStringIfValid(jsonObject, StringDecoder.decode(""), f_3.aC());
            jsonObject.put(StringDecoder.decode(""), com.applovin.impl.mediation.d.c.a(f_3));

            // Collected info.
            final Map<String, Object> collectedInfo = f_3.M() != null
                    ? f_3.M().e()
                    : f_3.K().h();
            // collectedInfo comes from M().e() when M() is non-null, otherwise from K().h(); the
            // later metadata map uses the same choice.
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));

            final List<String> initializationAdUnitIds = f_3.ay().getInitializationAdUnitIds();
            // A null or empty list is skipped. Blank entries are removed before the join, and
            // implode is given the list size so every remaining id is included; if every entry was
            // blank, an empty joined value is still written.
            if (initializationAdUnitIds != null && initializationAdUnitIds.size() > 0) {
                final List<String> adUnitIds = CollectionUtils.removeTrimmedEmptyStrings(initializationAdUnitIds);
                jsonObject.put(StringDecoder.decode(""), CollectionUtils.implode(adUnitIds, adUnitIds.size()));
            }

            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedInfo.get(StringDecoder.decode("")));

            // Plugin version
            final Object version = collectedInfo.get(StringDecoder.decode(""));
            // Only a String value is copied, and putStringIfValid also skips an invalid one.
            if (version instanceof String) {
                JsonUtils.putStringIfValid(jsonObject, StringDecoder.decode(""), (String) version);
            }
            jsonObject.put(StringDecoder.decode(""), f_3.aa().i());

            // Additional collected info.
            final Map<String, Object> collectedMetadata = f_3.M() != null
                    ? f_3.M().g()
                    : f_3.K().b();
            // collectedMetadata follows the same source choice as collectedInfo, using M().g() or
            // K().b().
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), collectedMetadata.get(StringDecoder.decode("")));

            // -----> Memory monitoring <-----
            if (f_3.a(com.applovin.impl.sdk.c.b.ex).booleanValue()) {
                // The last trim-memory level is sent only when setting ex is enabled.
                jsonObject.put(StringDecoder.decode(""), f_3.U().getLastTrimMemoryLevel());
            }

            // -----> Current memory stats <-----
            try {
                // This block has its own try so that a failure in the memory query leaves the rest
                // of the body intact; when no ActivityManager is returned, the four fields are
                // omitted.
                final ActivityManager o = (ActivityManager) com.applovin.impl.sdk.o_2.au().getSystemService(StringDecoder.decode(""));
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                if (o != null) {
                    o.getMemoryInfo(mi);

                    // MemoryInfo reports availMem, totalMem and threshold in bytes, and lowMemory
                    // as a boolean.
                    jsonObject.put(StringDecoder.decode(""), mi.availMem);
                    jsonObject.put(StringDecoder.decode(""), mi.totalMem);
                    jsonObject.put(StringDecoder.decode(""), mi.threshold);
                    jsonObject.put(StringDecoder.decode(""), mi.lowMemory);
                }
            } catch (Throwable th) {
                // Memory stats are optional
            }

            // -----> Integration flags <-----
            final Map<String, String> extraData = f_3.t().getAllData();
            // The extra data is sent as a nested object, and only when it is non-empty.
            if (!extraData.isEmpty()) {
                jsonObject.put(StringDecoder.decode(""), new JSONObject(extraData));
            }

            // The two branches mirror each other and differ only in their source: L() when M() is
            // present, otherwise K().
            if (f_3.M() != null) {
                final com.applovin.impl.sdk.utils.d.a fetchedResult = f_3.L().d();
                jsonObject.put(StringDecoder.decode(""), fetchedResult.a());
                jsonObject.put(StringDecoder.decode(""), fetchedResult.c().a());

                final Boolean canCollectPremium = a_2.a().a(f());
                // The value from fetchedResult.b() is added only when setting ek is on, the string
                // is valid, and the a_2.a() value, the same one sent as a header in a(), is not
                // TRUE; both null and false pass this check.
                if (f_3.a(com.applovin.impl.sdk.c.b.ek).booleanValue() && StringUtils.isValidString(fetchedResult.b())
                        && !Boolean.TRUE.equals(canCollectPremium)) {
                    jsonObject.put(StringDecoder.decode(""), fetchedResult.b());
                }
                final com.applovin.impl.sdk.r.b locationInfo = f_3.L().a();
                // Location needs setting ed, a non-null result and the same a_2.a() check as
                // above.
                if (f_3.a(com.applovin.impl.sdk.c.b.ed).booleanValue() && locationInfo != null
                        && !Boolean.TRUE.equals(canCollectPremium)) {
                    jsonObject.put(StringDecoder.decode(""), locationInfo.a());
                    jsonObject.put(StringDecoder.decode(""), locationInfo.b());
                }
            } else {
                final com.applovin.impl.sdk.utils.d.a fetchedResult = f_3.K().l();
                jsonObject.put(StringDecoder.decode(""), fetchedResult.a());
                jsonObject.put(StringDecoder.decode(""), fetchedResult.c().a());

                final Boolean canCollectPremium = a_2.a().a(f());
                // Same conditions as in the M() branch above.
                if (f_3.a(com.applovin.impl.sdk.c.b.ek).booleanValue() && StringUtils.isValidString(fetchedResult.b())
                        && !Boolean.TRUE.equals(canCollectPremium)) {
                    jsonObject.put(StringDecoder.decode(""), fetchedResult.b());
                }
                final com.applovin.impl.sdk.p.a locationInfo = f_3.K().m();
                // Same location conditions as in the M() branch, here reading fields a and b
                // directly.
                if (f_3.a(com.applovin.impl.sdk.c.b.ed).booleanValue() && locationInfo != null
                        && !Boolean.TRUE.equals(canCollectPremium)) {
                    jsonObject.put(StringDecoder.decode(""), locationInfo.a);
                    jsonObject.put(StringDecoder.decode(""), locationInfo.b);
                }
            }

            final String userStoredName = f_3.az().getName();
            if (StringUtils.isValidString(userStoredName)) {
                // The stored name is URI-encoded before it is added, and only when it is a valid
                // string.
                jsonObject.put(StringDecoder.decode(""), StringUtils.encodeUriString(userStoredName));
            }

            // -------> Misc <------
            if (f_3.a(com.applovin.impl.sdk.c.b.eg).booleanValue()) {
                // Settings eg and ei each gate one value independently.
                jsonObject.put(StringDecoder.decode(""), f_3.r());
            }

            if (f_3.a(com.applovin.impl.sdk.c.b.ei).booleanValue()) {
                jsonObject.put(StringDecoder.decode(""), f_3.s());
            }

            // Written only when true, like the earlier flags.
            if (f_3.as().a()) {
                jsonObject.put(StringDecoder.decode(""), true);
            }

            final String videoPlayId = f_3.as().c();
            if (StringUtils.isValidString(videoPlayId)) {
                jsonObject.put(StringDecoder.decode(""), videoPlayId);
            }

            // The extra parameters are always sent as an object, even when the map is empty.
            final JSONObject integrationTests = new JSONObject(f_3.ay().getExtraParameters());
            jsonObject.put(StringDecoder.decode(""), integrationTests);

            // -------> Array <------
            if (b_4 > 1) {
                // Only reached when b_4 > 1. The direct-download flag is omitted when null, while
                // token and package name go through emptyIfNull, so those keys are always present.
                final ArrayService arrayService = f_3.af();
                if (arrayService.getIsDirectDownloadEnabled() != null) {
                    jsonObject.put(StringDecoder.decode(""), arrayService.getIsDirectDownloadEnabled());
                }
                jsonObject.put(StringDecoder.decode(""), arrayService.getAppHubVersionCode());
                jsonObject.put(StringDecoder.decode(""), StringUtils.emptyIfNull(arrayService.getRandomUserToken()));
                jsonObject.put(StringDecoder.decode(""), StringUtils.emptyIfNull(arrayService.getAppHubPackageName()));
            }
        } catch (JSONException exception) {
            // Local logging depends on y.a(), but the error is reported through f_3.ag() in every
            // case.
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode(""), exception);
            }
            f_3.ag().a(g, StringDecoder.decode(""), exception);
        }

        return jsonObject;
    }

    @Override
    public void run() {
        // When h_2.i() is true, nothing is tried. Otherwise compareAndSet lets only the first task
        // in the process attempt the install, and the flag stays set even if that attempt throws,
        // so it is never retried.
        final boolean requestNewProvider = !com.applovin.impl.sdk.utils.h_2.i() && a_5.compareAndSet(false, true);
        if (requestNewProvider) {
            try {
                final Context context = com.applovin.impl.sdk.o_2.au();
                ProviderInstaller.installIfNeeded(context);
            } catch (Throwable th) {
                if (com.applovin.impl.sdk.y.a()) {
                    h.b(g, StringDecoder.decode(""), th);
                }
            }
        }

        // Headers and body are built once per run, each call creating its own random id, before
        // the request is assembled.
        final Map<String, String> headers = a();
        final JSONObject requestBody = b();
        // Timeouts and retry values come from settings dF, dI, dE and fC, and an empty JSONObject
        // is supplied to the builder as the default response object. The delay of the timeout task
        // that follows is dE plus 250, so it trails the value given to the builder's b() by a
        // fixed margin; for example, a dE of 10000 gives 10250.
        com.applovin.impl.sdk.network.c apiRequest = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(f_3)
                .a(c())
                .c(h())
                .a(headers)
                .a(requestBody)
                .f(f_3.a(com.applovin.impl.sdk.c.b.fX).booleanValue())
                .b(StringDecoder.decode("")))
                .a((Object) new JSONObject())
                .a(f_3.a(com.applovin.impl.sdk.c.b.dF).intValue())
                .c(f_3.a(com.applovin.impl.sdk.c.b.dI).intValue())
                .b(f_3.a(com.applovin.impl.sdk.c.b.dE).intValue())
                .c(f_3.a(com.applovin.impl.sdk.c.b.dS).booleanValue())
                .a(com.applovin.impl.sdk.utils.r.a.a(f_3.a(com.applovin.impl.sdk.c.b.fC).intValue()))
                .e(true)
                .a();

        // Deliver an empty result if no response arrives in time
        f_3.G().a(new b(f_3), r.b.b, f_3.a(com.applovin.impl.sdk.c.b.dE).intValue() + 250L);

        // Success and failure both go through the static bridge. A failure with a null body is
        // turned into an empty object, so the callback always gets a non-null JSONObject;
        // whichever of this task and timer b arrives first delivers.
        x<JSONObject> retryingRequestTask = new x<JSONObject>(apiRequest, f_3, g()) {
            @Override
            public void a(JSONObject response, int statusCode) {
                l_2.a(l_2.this, response);
            }

            @Override
            public void a(int statusCode, String message, JSONObject response) {
                if (com.applovin.impl.sdk.y.a()) {
                    h.e(g, StringDecoder.decode("") + statusCode);
                }
                JSONObject jsonObject = response == null ? new JSONObject() : response;
                l_2.a(l_2.this, jsonObject);
            }
        };
        // Settings bf and bg are the same ones used by c() and h() to build the endpoints.
        retryingRequestTask.a(com.applovin.impl.sdk.c.b.bf);
        retryingRequestTask.b(com.applovin.impl.sdk.c.b.bg);
        // The request runs on the task manager, so run() returns without waiting for the response.
        f_3.G().a(retryingRequestTask);
    }

    /**
     * Read without the lock. A stale non-null value only leads to a call into a(JSONObject), which
     * rechecks under c_4 and does nothing if the callback is already gone.
     */
    public static a a(l_2 task) {
        return task.d;
    }

    /**
     * Receives the server response, or an empty object, once the task has finished.
     */
    public interface a {
        /**
         * Called at most once per task, on whichever thread delivers the result, with a non-null
         * object that may be empty.
         */
        void a(JSONObject signalConfig);
    }

    /*
     * Delivers an empty result when the request has not answered in time.
     */
    public class b extends d {
        public b(com.applovin.impl.sdk.o_2 sdk) {
            super(StringDecoder.decode(""), sdk, true);
        }

        @Override
        public void run() {
            // When the callback is already cleared, nothing is logged and nothing is delivered.
            if (l_2.a(l_2.this) != null) {
                if (com.applovin.impl.sdk.y.a()) {
                    h.e(g, StringDecoder.decode(""));
                }
                l_2.a(l_2.this, new JSONObject());
            }
        }
    }

    /**
     * Swapping under c_4 guarantees that only one caller sees a non-null callback. The callback is
     * invoked after the lock is released, so its code never runs while c_4 is held.
     */
    private void a(JSONObject signalConfig) {
        a callbackToInvoke;
        synchronized (c_4) {
            callbackToInvoke = d;
            d = null;
        }

        if (callbackToInvoke != null) {
            callbackToInvoke.a(signalConfig);
        }
    }
}
