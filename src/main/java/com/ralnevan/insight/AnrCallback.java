package com.ralnevan.insight;

import org.json.JSONArray;

/**
 * A crash callback that also takes the extra info gathered with the crash.
 */
public interface AnrCallback extends ICrashCallback, IOOMCallback {

    void onCrashWithExtra(CrashType crashType, Throwable throwable, Thread thread, long crashTime, JSONArray extra);

    void onCrashWithExtra(CrashType crashType, String stack, Thread thread, JSONArray extra);

    void onAnr(CrashType crashType, String anr, Thread thread, JSONArray lines);
}
