/*
 * Drives the mediation debugger screen. showDebugger stores optional extra data, starts a
 * background fetch of debugger data, and launches MaxDebuggerActivity unless one is already alive
 * or a launch is pending. The fetch task reports back through the two b.d callbacks. On success,
 * the response JSON is parsed into ad units, their summaries, the initialization subset and the
 * segment keys, and all of it goes to one shared list adapter that the lifecycle callbacks inject
 * into each new debugger activity. loadingInProgress allows one fetch at a time, and
 * debuggerShowing with the static weak activity reference stop a second launch while one is
 * pending or visible.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.a;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;

import text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class DebuggerController implements b.d<JSONObject> {
    public final o_2 sdk;
    public final y logger;
    public final Context context;
    /**
     * Built once per controller and shared by the response callbacks and the activity injection,
     * so data that arrives before the activity exists is shown once it is created.
     */
    public final com.applovin.impl.mediation.debugger.ui.b.b listAdapter;
    /**
     * Wired to the same adapter; its a() is called only when the response has invalid segment
     * keys.
     */
    public final a_2 warningNotifier;

    /**
     * Static, so it applies across controller instances. It is true from the moment showDebugger
     * starts a launch until a MaxDebuggerActivity is created, which blocks duplicate launches in
     * that gap.
     */
    public static final AtomicBoolean debuggerShowing = new AtomicBoolean();
    /**
     * Weak, so the controller does not keep a destroyed activity in memory; it is set on creation
     * and nulled on destruction.
     */
    public static WeakReference<MaxDebuggerActivity> activityRef;
    /**
     * Guards registerActivityCallbacks so each controller registers its lifecycle listener once.
     */
    public boolean activityCallbackRegistered;

    public boolean autoDismiss;
    /**
     * Delay in seconds before the auto-dismiss restart; the default 2 becomes 2000 ms through
     * TimeUnit.
     */
    public int autoDismissSeconds = 2;

    /**
     * Filled by parseAdUnits and keyed by m(). It is never cleared, so entries from earlier
     * responses remain and a repeated id keeps the latest unit. Summaries look their units up
     * here.
     */
    public final Map<String, com.applovin.impl.mediation.debugger.b.c.b> adUnitsById = new HashMap<>();
    /**
     * Set by fetchDebuggerData and reset at the end of both response callbacks.
     */
    public final AtomicBoolean loadingInProgress = new AtomicBoolean();
    
    /**
     * Set by showDebugger, replaced with null by restartDebugger and read through getExtraList.
     */
    @Nullable
    public Map<String, List<?>> extraData;

    /**
     * The logger comes from the sdk and the context from the static o_2.au(). The adapter is built
     * with that context.
     */
    public DebuggerController(o_2 sdk) {
        this.sdk = sdk;
        this.logger = sdk.F();
        this.context = o_2.au();
        listAdapter = new com.applovin.impl.mediation.debugger.ui.b.b(this.context);
        warningNotifier = new a_2(sdk, listAdapter);
    }

    private void registerActivityCallbacks() {
        sdk.E().a(new a() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MaxDebuggerActivity) {
                    y.f(StringDecoder.decode(""), StringDecoder.decode(""));

                    // If the activity is not the tracked one, inject the list adapter again
                    if (!isActivityAlive() || activityRef.get() != activity) {
                        final MaxDebuggerActivity debuggerActivity = (MaxDebuggerActivity) activity;
                        activityRef = new WeakReference<>(debuggerActivity);

                        debuggerActivity.setListAdapter(listAdapter, sdk.E());
                    }

                    // The pending launch is done; from here isActivityAlive blocks further
                    // launches instead.
                    debuggerShowing.set(false);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    y.f(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Clearing the reference makes isActivityAlive false, so the next showDebugger
                    // may launch again.
                    activityRef = null;
                }
            }
        });
    }

    /**
     * False both when nothing was tracked and when the tracked activity has been garbage
     * collected.
     */
    private boolean isActivityAlive() {
        return (activityRef != null && activityRef.get() != null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(listAdapter);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    //region Public API Methods

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    /**
     * Drops any extra data and refetches; an activity that is still alive is refreshed rather than
     * launched again.
     */
    public void restartDebugger() {
        showDebugger(null);
    }

    //endregion

    //region Debugger Data and UI Methods

    public void fetchDebuggerData() {
        // Only the caller that flips false to true proceeds; overlapping calls return without
        // scheduling a second task.
        if (!loadingInProgress.compareAndSet(false, true)) return;

        // The task gets this controller as its callback, so results arrive through the a(...)
        // methods below.
        final com.applovin.impl.mediation.debugger.c.c configTask = new com.applovin.impl.mediation.debugger.c.c(this, sdk);

        sdk.G().a(configTask, r.b.k);
    }

    public void setAutoDismiss(boolean autoDismiss, int autoDismissSeconds) {
        this.autoDismiss = autoDismiss;
        this.autoDismissSeconds = autoDismissSeconds;
    }

    public void showDebugger(@Nullable Map<String, List<?>> extraData) {
        this.extraData = extraData;

        // The fetch runs even when the launch below is refused, so an open debugger still gets
        // fresh data.
        fetchDebuggerData();

        // isActivityAlive is checked first, so debuggerShowing is set only when a launch will
        // really happen. The flag then stays true until onActivityCreated clears it.
        if (isActivityAlive() || !debuggerShowing.compareAndSet(false, true)) {
            y.j(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // Registered before startActivity so the launched activity's creation is seen, the adapter
        // is injected and the pending flag is cleared.
        if (!activityCallbackRegistered) {
            registerActivityCallbacks();
            activityCallbackRegistered = true;
        }
        
        final Intent intent = new Intent(context, MaxDebuggerActivity.class);
        // NEW_TASK is required because the context here is not necessarily an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        y.f(StringDecoder.decode(""), StringDecoder.decode(""));
        context.startActivity(intent);
    }

    @Nullable
    public List<?> getExtraList(String key) {
        // Returns null when no extra data was passed or the key is absent.
        if (extraData == null || extraData.isEmpty()) return null;

        return extraData.get(key);
    }

    private void showAlertIfNeeded(final List<com.applovin.impl.mediation.debugger.b.c.b> adUnitInfos) {
        boolean hasAdLoadFailures = false;
        for (com.applovin.impl.mediation.debugger.b.c.b adUnitInfo : adUnitInfos) {
            // One ad unit with e() true and state c_3 is enough to trigger the alert, so the scan
            // stops at the first match.
            if (adUnitInfo.e() && adUnitInfo.a() == com.applovin.impl.mediation.debugger.b.c.b.a.c_3) {
                hasAdLoadFailures = true;
                break;
            }
        }

        if (!hasAdLoadFailures) return;

        // Show the dialog after a short delay.
        AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = sdk.at();
                // A dialog needs a live activity window, so a missing or finishing activity only
                // gets a log entry.
                if (activity != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle(StringDecoder.decode(""))
                            .setMessage(StringDecoder.decode(""))
                            .setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restarting refetches and launches the debugger if none is
                                    // alive.
                                    restartDebugger();
                                }
                            })
                            .setNegativeButton(StringDecoder.decode(""), null)
                            .create().show();
                } else {
                    y.j(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        }, TimeUnit.SECONDS.toMillis(2));
    }

    //endregion

    //region Response Handling

    private List<com.applovin.impl.mediation.debugger.b.c.b> parseAdUnits(final JSONObject response, final o_2 sdk) {
        // A missing array falls back to an empty one, so the result is an empty list.
        final JSONArray adUnitsJson = JsonUtils.getJSONArray(response, StringDecoder.decode(""), new JSONArray());
        List<com.applovin.impl.mediation.debugger.b.c.b> adUnitInfos = new ArrayList<>(adUnitsJson.length());

        for (int i = 0; i < adUnitsJson.length(); i++) {
            // Entries that are not objects come back as null and are skipped.
            final JSONObject adUnitJson = JsonUtils.getJSONObject(adUnitsJson, i, null);
            if (adUnitJson != null) {
                final com.applovin.impl.mediation.debugger.b.c.b adUnit = new com.applovin.impl.mediation.debugger.b.c.b(adUnitJson, sdk);
                adUnitInfos.add(adUnit);
                adUnitsById.put(adUnit.m(), adUnit);
            }
        }

        // Sorted by the natural ordering of the ad unit type.
        Collections.sort(adUnitInfos);

        return adUnitInfos;
    }

    /**
     * Each summary resolves its ad units through adUnitsById, so parseAdUnits must run first.
     */
    private List<com.applovin.impl.mediation.debugger.b.a.a> parseAdUnitSummaries(final JSONObject response, final List<com.applovin.impl.mediation.debugger.b.c.b> waterfallInfos, final o_2 sdk) {
        final JSONArray adSummariesJson = JsonUtils.getJSONArray(response, StringDecoder.decode(""), new JSONArray());
        List<com.applovin.impl.mediation.debugger.b.a.a> tmpAdUnitSummaries = new ArrayList<>(adSummariesJson.length());

        for (int i = 0; i < adSummariesJson.length(); i++) {
            final JSONObject adUnitSummaryJson = JsonUtils.getJSONObject(adSummariesJson, i, null);
            if (adUnitSummaryJson != null) {
                final com.applovin.impl.mediation.debugger.b.a.a adSection = new com.applovin.impl.mediation.debugger.b.a.a(adUnitSummaryJson, adUnitsById, sdk);
                tmpAdUnitSummaries.add(adSection);
            }
        }

        Collections.sort(tmpAdUnitSummaries);

        return tmpAdUnitSummaries;
    }

    private List<com.applovin.impl.mediation.debugger.b.a.a> filterInitializedAdUnits(final List<com.applovin.impl.mediation.debugger.b.a.a> adUnitSummaries, final o_2 sdk) {
        final List<String> initializationAdUnitIds = sdk.ay().getInitializationAdUnitIds();
        // With no initialization ids, the result is the shared immutable empty list, so callers
        // must not add to it.
        if (initializationAdUnitIds == null || initializationAdUnitIds.isEmpty()) return Collections.emptyList();

        final List<com.applovin.impl.mediation.debugger.b.a.a> initializationAdUnits = new ArrayList<>(initializationAdUnitIds.size());
        // Iterating over the sorted summaries keeps the result in that order. For example, ids [X]
        // and summaries [A, X, Y] yield [X].
        for (final com.applovin.impl.mediation.debugger.b.a.a adSection : adUnitSummaries) {
            if (initializationAdUnitIds.contains(adSection.a())) {
                initializationAdUnits.add(adSection);
            }
        }

        return initializationAdUnits;
    }

    private List<com.applovin.impl.mediation.debugger.b.b.b> parseValidationErrors(final JSONObject response) {
        final List<String> segmentKeyStrings = JsonUtils.getList(response, StringDecoder.decode(""), new ArrayList<String>());
        final List<com.applovin.impl.mediation.debugger.b.b.b> segmentKeys = new ArrayList<>();

        for (final String segmentKeyString : segmentKeyStrings) {
            com.applovin.impl.mediation.debugger.b.b.b segmentKey = new com.applovin.impl.mediation.debugger.b.b.b(segmentKeyString);
            // Keys failing h() are left out and logged only when y.a() allows it.
            if (segmentKey.h()) {
                segmentKeys.add(segmentKey);
            } else if (y.a()) {
                logger.e(StringDecoder.decode(""), StringDecoder.decode("") + segmentKeyString);
            }
        }

        return segmentKeys;
    }
    //endregion


    //region callbacks

    @Override
    public void a(final JSONObject response, final int responseCode) {
        // The order is required: the summaries and the initialization filter depend on the map and
        // list built by the step before.
        final List<com.applovin.impl.mediation.debugger.b.c.b> adUnits = parseAdUnits(response, sdk);
        final List<com.applovin.impl.mediation.debugger.b.a.a> adUnitSummaries = parseAdUnitSummaries(response, adUnits, sdk);
        final List<com.applovin.impl.mediation.debugger.b.a.a> initializationAdUnits = filterInitializedAdUnits(adUnitSummaries, sdk);
        final List<com.applovin.impl.mediation.debugger.b.b.b> invalidSegmentKeys = parseValidationErrors(response);

        // Title and description come from a nested header object, while footer and the GDPR flag
        // come from the top level.
        final JSONObject headerJson = JsonUtils.getJSONObject(response, StringDecoder.decode(""), null);
        final String title = JsonUtils.getString(headerJson, StringDecoder.decode(""), null);
        final String description = JsonUtils.getString(headerJson, StringDecoder.decode(""), null);
        final String footer = JsonUtils.getString(response, StringDecoder.decode(""), null);
        final Boolean showGdpr = JsonUtils.getBoolean(response, StringDecoder.decode(""), null);

        listAdapter.a(adUnits, adUnitSummaries, initializationAdUnits, invalidSegmentKeys, title, description, footer, showGdpr, sdk);

        if (!invalidSegmentKeys.isEmpty()) {
            warningNotifier.a();
        }

        // In auto-dismiss mode the delayed restart replaces the failure alert.
        if (isAutoDismiss()) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    restartDebugger();
                }
            }, TimeUnit.SECONDS.toMillis(autoDismissSeconds));
        } else {
            showAlertIfNeeded(adUnits);
        }
        // Reset only after the follow-up work is scheduled, so the restart's own fetch runs once
        // this flag is false.
        loadingInProgress.set(false);
    }

    @Override
    public void a(final int errorCode, final String message, final JSONObject errorResponse) {
        if (y.a()) {
            logger.e(StringDecoder.decode(""), StringDecoder.decode("") + errorCode);
        }
        y.j(StringDecoder.decode(""), StringDecoder.decode(""));
        // All nulls are passed to the adapter after a failed request, and the flag is reset so a
        // later showDebugger can fetch again.
        listAdapter.a(null, null, null, null, null, null, null, null, sdk);
        loadingInProgress.set(false);
    }
    //endregion
}
