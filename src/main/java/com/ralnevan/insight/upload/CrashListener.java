/*
 * A one-shot crash-listener registry. `notifyListeners` wraps the crash log in a single
 * `CrashEvent`, drains the queue by polling each listener and calling `onCrash`, then sets the
 * queue to null. `CrashEvent` picks its `data` by crash type: for LAUNCH it is the first object of
 * an array inside the log, otherwise the log itself; `extra` is read from the log in both cases.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import text.StringDecoder;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashListener {
    public static ConcurrentLinkedQueue<CrashListener> listeners = new ConcurrentLinkedQueue<>();

    public static void notifyListeners(CrashType crashType, JSONObject crashLog) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // One event object is shared by every listener, so a change made by one listener is seen
        // by the later ones.
        CrashEvent event = new CrashEvent(crashLog, crashType);
        while (!listeners.isEmpty()) {
            CrashListener listener = listeners.poll();
            if (listener != null) {
                listener.onCrash(crashType, event);
            }
        }
        // Only the first notification reaches listeners; any later call returns at the null check.
        listeners = null;
    }

    public abstract void onCrash(CrashType crashType, CrashEvent event);

    public static class CrashEvent {
        public CrashType crashType;
        public JSONObject data;
        public JSONObject extra;

        public CrashEvent(JSONObject crashLog, CrashType crashType) {
            this.crashType = crashType;
            if (crashType == CrashType.LAUNCH) {
                // For LAUNCH, the log is expected to hold an array under this key, and only its
                // first element is kept.
                data = ((JSONArray)crashLog.opt(StringDecoder.decode(""))).optJSONObject(0);
            } else {
                data = crashLog;
            }
            extra = crashLog.optJSONObject(StringDecoder.decode(""));
        }

        @Nullable
        public String getString() {
            return data.optString(StringDecoder.decode(""), null);
        }

        public long getInt() {
            // Returns -1 when the key is absent.
            return data.optInt(StringDecoder.decode(""), -1);
        }

        @Nullable
        public String getStack() {
            // JAVA and NATIVE read the stack from the same key, LAUNCH uses its own, and any other
            // type returns null.
            switch (crashType) {
                case JAVA:
                case NATIVE:
                    return data.optString(StringDecoder.decode(""), null);
                case LAUNCH:
                    return data.optString(StringDecoder.decode(""), null);
            }
            return null;
        }

    }
}
