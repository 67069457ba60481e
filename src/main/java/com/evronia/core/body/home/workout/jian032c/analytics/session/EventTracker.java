/*
 * Shared helper that joins a number and a text into one label and writes track calls to the debug
 * log.
 */
package com.evronia.core.body.home.workout.jian032c.analytics.session;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class EventTracker {

    private static final String TAG = "EventTracker";

    /**
     * One shared instance that callers reach as EventTracker.Companion.
     */
    public static final EventTracker Companion = new EventTracker();

    public String format(long a, String b) {
        // Joins with a space and trims the ends: (5, "min") gives "5 min", (5, "") gives "5", and
        // a null b gives "5 null".
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public void track(android.content.Context a, String b) {
        Log.d(TAG, "track " + String.valueOf(a) + " " + String.valueOf(b));
    }
}
