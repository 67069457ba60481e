/*
 * Keeps the server-sent settings as one merged JSONObject that is swapped in whole, so readers
 * copy the reference once and never see a half-built object. Every switch reads its key with a
 * default. Boolean switches allow when there are no settings or no key. Upload-all, the count and
 * the patterns default to off, zero and null.
 */
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.upload.UploadThrottle;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * The settings the report server hands out, merged into one object; absent settings allow.
 */
public final class LimitChecker {
    private static volatile JSONObject config;

    /**
     * Items are merged in order and later keys win: [{a:1,b:2},{b:3}] gives {a:1,b:3}. Non-object
     * items are skipped, and a null array still installs an empty object, which makes
     * isConfigReady true.
     */
    public static void updateConfig(JSONArray configs, boolean save) {
        JSONObject merged = new JSONObject();
        if (configs != null) {
            for (int i = 0; i < configs.length(); i++) {
                JSONObject item = configs.optJSONObject(i);
                JSONArray names = item == null ? null : item.names();
                for (int j = 0; names != null && j < names.length(); j++) {
                    try {
                        merged.put(names.optString(j), item.opt(names.optString(j)));
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        config = merged;
        // Only a real array is passed to saveCache; a null update replaces the live settings
        // without calling it.
        if (save && configs != null) {
            UploadThrottle.saveCache(true, configs);
        }
    }

    public static void updateConfigs(JSONArray configs, boolean save) {
        updateConfig(configs, save);
    }

    public static boolean isConfigReady() {
        return config != null;
    }

    public static boolean hasConfigFor(Object owner) {
        return config != null;
    }

    public static boolean isEventEnabled(Object owner, String eventType) {
        JSONObject current = config;
        return current == null || current.optBoolean(eventType, true);
    }

    private static boolean flag(String key) {
        JSONObject current = config;
        return current == null || current.optBoolean(key, true);
    }

    public static boolean isEnabled() {
        return flag(StringDecoder.decode(""));
    }

    public static boolean isAllowed() {
        return flag(StringDecoder.decode(""));
    }

    public static boolean isActive() {
        return flag(StringDecoder.decode(""));
    }

    public static boolean isReady() {
        return config != null;
    }

    public static boolean isUploadAllEnabled() {
        JSONObject current = config;
        return current != null && current.optBoolean(StringDecoder.decode(""), false);
    }

    public static JSONArray getPatterns() {
        JSONObject current = config;
        return current == null ? null : current.optJSONArray(StringDecoder.decode(""));
    }

    public static int getCount() {
        JSONObject current = config;
        return current == null ? 0 : current.optInt(StringDecoder.decode(""), 0);
    }

    public static int getStatus() {
        return config == null ? 0 : 1;
    }

    // Follows the keys down the nested settings and reads the number at the end.
    public static int queryState(String[] path) {
        Object node = config;
        for (String key : path) {
            if (!(node instanceof JSONObject)) {
                return -1;
            }
            node = ((JSONObject) node).opt(key);
        }
        // With settings {x:{y:5}}, path [x,y] gives 5. Path [x] gives -1 because an object is not
        // a Number. A missing key, null settings or an empty path also give -1.
        return node instanceof Number ? ((Number) node).intValue() : -1;
    }
}
