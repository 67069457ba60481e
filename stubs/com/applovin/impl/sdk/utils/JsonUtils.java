// Stand-in for the SDK class com.applovin.impl.sdk.utils.JsonUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json != null ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        return json != null ? json.optLong(key, defaultValue) : defaultValue;
    }

    public static double getDouble(JSONObject json, String key, float defaultValue) {
        return json != null ? json.optDouble(key, defaultValue) : defaultValue;
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) {
        return (float) getDouble(json, key, defaultValue);
    }

    public static Boolean getBoolean(JSONObject json, String key, Boolean defaultValue) {
        return json != null && json.has(key) ? Boolean.valueOf(json.optBoolean(key)) : defaultValue;
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return json != null && json.has(key) ? json.optString(key) : defaultValue;
    }

    public static Object getObject(JSONObject json, String key, Object defaultValue) {
        return json != null && json.has(key) ? json.opt(key) : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        JSONObject value = json != null ? json.optJSONObject(key) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return getJSONObject(json, key, null);
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        JSONArray value = json != null ? json.optJSONArray(key) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONObject getJSONObject(JSONArray array, int index, JSONObject defaultValue) {
        JSONObject value = array != null ? array.optJSONObject(index) : null;
        return value != null ? value : defaultValue;
    }

    public static Object getObjectAtIndex(JSONArray array, int index, Object defaultValue) {
        Object value = array != null ? array.opt(index) : null;
        return value != null ? value : defaultValue;
    }

    public static List getList(JSONObject json, String key, List defaultValue) {
        JSONArray array = getJSONArray(json, key, null);
        return optList(array, defaultValue);
    }

    public static List<Integer> getIntegerList(JSONObject json, String key, List<Integer> defaultValue) {
        JSONArray array = getJSONArray(json, key, null);
        if (array == null) {
            return defaultValue;
        }
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optInt(i));
        }
        return values;
    }

    public static List<String> toList(JSONArray array) throws org.json.JSONException {
        List<String> values = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            values.add(array.getString(i));
        }
        return values;
    }

    public static List<String> optList(JSONArray array, List<String> defaultValue) {
        try {
            return array != null ? toList(array) : defaultValue;
        } catch (org.json.JSONException e) {
            return defaultValue;
        }
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : toStringMap(json).entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public static JSONObject jsonObjectFromJsonString(String jsonString, JSONObject defaultValue) {
        try {
            return new JSONObject(jsonString);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static boolean valueExists(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        if (json != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putString(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putStringIfValid(JSONObject json, String key, String value) {
        if (value != null && !value.isEmpty()) {
            putObject(json, key, value);
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        putObject(json, key, value);
    }

    public static void putLong(JSONObject json, String key, long value) {
        putObject(json, key, value);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        putObject(json, key, value);
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        putObject(json, key, value);
    }

    public static void putJSONObject(JSONObject json, String key, JSONObject value) {
        putObject(json, key, value);
    }

    public static void putJsonArray(JSONObject json, String key, JSONArray value) {
        putObject(json, key, value);
    }

    public static void putJSONObjectIfValid(JSONObject json, String key, JSONObject value) {
        if (value != null && value.length() > 0) {
            putObject(json, key, value);
        }
    }

    public static void putJsonArrayIfValid(JSONObject json, String key, JSONArray value) {
        if (value != null && value.length() > 0) {
            putObject(json, key, value);
        }
    }

    public static void putAll(JSONObject json, Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                putObject(json, entry.getKey(), entry.getValue());
            }
        }
    }

    public static Map<String, String> deserialize(String jsonString) {
        JSONObject json = jsonObjectFromJsonString(jsonString, null);
        return json != null ? toStringMap(json) : new HashMap<String, String>();
    }
}
