/*
 * Removes top-level fields of a report that are null, JSON null or empty strings. Nested objects,
 * arrays and zeros stay, so {"a":"","b":0} becomes {"b":0}.
 */
package com.ralnevan.insight.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Drops the empty fields of a report before it is sent.
 */
public final class ReportCleaner {

    public static void clean(JSONObject report) {
        if (report == null) {
            return;
        }
        List<String> empty = new ArrayList<>();
        Iterator<String> keys = report.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = report.opt(key);
            if (value == null || value == JSONObject.NULL || (value instanceof String && TextUtils.isEmpty((String) value))) {
                empty.add(key);
            }
        }
        // Removal waits until the key walk ends, because removing from the object while its key
        // iterator is live would disturb that iteration.
        for (String key : empty) {
            report.remove(key);
        }
    }
}
