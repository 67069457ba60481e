/*
 * Builds a JSON array with one object per live thread. Each holds the thread name and its frames
 * as text, under the keys Thread and StackTraceElement.
 */
package com.ralnevan.insight.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.util2.ThrowableUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the stacks of the live threads whose names are listed (all threads when none are).
 */
public final class StackSampler {

    public static JSONArray sample(String threadNames) {
        JSONArray array = new JSONArray();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            // A match is a substring test, so a list "main,worker" also takes a thread named
            // "work". A null or empty list takes every thread.
            if (!TextUtils.isEmpty(threadNames) && !threadNames.contains(thread.getName())) {
                continue;
            }
            JSONObject item = new JSONObject();
            try {
                item.put(Thread.class.getSimpleName(), thread.getName());
                item.put(StackTraceElement.class.getSimpleName(), ThrowableUtils.elementsToString(entry.getValue()));
            } catch (JSONException ignored) {
            }
            // A failed put still adds the partly filled object.
            array.put(item);
        }
        return array;
    }

    public static JSONArray getStacks(String sessionId) {
        return sample(null);
    }

    public static JSONArray dump(Context context) {
        return sample(null);
    }
}
