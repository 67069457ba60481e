/*
 * Reads thread information on demand for ANR reports. getThreadList lists the names of all live
 * threads. readState captures the main thread's state and stack together with how late the capture
 * is, measured from a given uptime moment. MainThreadState turns that capture into JSON.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.util2.ThrowableUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Reads the threads of this process and the state of the main thread.
 */
public final class ThreadStateReader {
    private static final ThreadStateReader instance = new ThreadStateReader();

    public static ThreadStateReader getInstance() {
        return instance;
    }

    public JSONArray getThreadList() {
        JSONArray array = new JSONArray();
        // Only the keys of getAllStackTraces are used, so the names come without their stacks.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            array.put(thread.getName());
        }
        return array;
    }

    public MainThreadState readState(long dumpAt) {
        Thread main = Looper.getMainLooper().getThread();
        // State and stack are two separate reads, so they can describe slightly different moments.
        // delayMs is now minus dumpAt; for example, dumpAt 1000 and an uptime of 1250 give 250.
        return new MainThreadState(main.getState(), main.getStackTrace(), SystemClock.uptimeMillis() - dumpAt);
    }

    public static class MainThreadState {
        public final Thread.State state;
        public final StackTraceElement[] stack;
        public final long delayMs;

        public MainThreadState(Thread.State state, StackTraceElement[] stack, long delayMs) {
            this.state = state;
            this.stack = stack;
            this.delayMs = delayMs;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), String.valueOf(state));
                // The stack is stored as a single string rather than a JSON array.
                json.put(StringDecoder.decode(""), ThrowableUtils.elementsToString(stack));
                json.put(StringDecoder.decode(""), delayMs);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
