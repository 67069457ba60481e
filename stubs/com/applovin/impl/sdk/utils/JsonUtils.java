// Stand-in for the SDK class com.applovin.impl.sdk.utils.JsonUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class JsonUtils {
    public static <R> R getInt(org.json.JSONObject p0, String p1, int p2) {
        return null;
    }

    public static <R> R getString(org.json.JSONObject p0, String p1, String p2) {
        return null;
    }

    public static java.util.List<Integer> getIntegerList(org.json.JSONObject p0, String p1, java.util.ArrayList p2) {
        return null;
    }

    public static <R> R jsonObjectFromJsonString(String p0, Object p1) {
        return null;
    }

    public static org.json.JSONArray getJSONArray(org.json.JSONObject p0, String p1, org.json.JSONArray p2) {
        return null;
    }

    public static org.json.JSONObject getJSONObject(org.json.JSONArray p0, int p1, org.json.JSONObject p2) {
        return null;
    }

    public static <R> R getJSONObject(org.json.JSONArray p0, int p1, Object p2) {
        return null;
    }

    public static void putLong(org.json.JSONObject p0, String p1, long p2) {
    }

    public static <R> R getString(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static org.json.JSONObject jsonObjectFromJsonString(String p0, org.json.JSONObject p1) {
        return null;
    }

    public static org.json.JSONObject getJSONObject(org.json.JSONObject p0, String p1, org.json.JSONObject p2) {
        return null;
    }

    public static boolean getBoolean(org.json.JSONObject p0, String p1, boolean p2) {
        return false;
    }

    public static Object getObjectAtIndex(org.json.JSONArray p0, int p1, Object p2) {
        return null;
    }

    public static void putString(org.json.JSONObject p0, String p1, String p2) {
    }

    public static <R> R putString(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static <R> R getJSONArray(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static <R> R getJSONObject(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static void putInt(org.json.JSONObject p0, String p1, int p2) {
    }

    public static void putJsonArray(org.json.JSONObject p0, String p1, org.json.JSONArray p2) {
    }

    public static void putJSONObject(org.json.JSONObject p0, String p1, org.json.JSONObject p2) {
    }

    public static void putBoolean(org.json.JSONObject p0, String p1, boolean p2) {
    }

    public static Object getObject(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static void putJsonArrayIfValid(org.json.JSONObject p0, String p1, org.json.JSONArray p2) {
    }

    public static void putJSONObjectIfValid(org.json.JSONObject p0, String p1, org.json.JSONObject p2) {
    }

    public static void putBoolean(org.json.JSONObject p0, String p1, Boolean p2) {
    }

    public static void putDouble(org.json.JSONObject p0, String p1, double p2) {
    }

    public static void putInt(org.json.JSONObject p0, String p1, Integer p2) {
    }

    public static void putObject(org.json.JSONObject p0, String p1, Object p2) {
    }

    public static org.json.JSONObject getJSONObject(org.json.JSONObject p0, String p1) {
        return null;
    }

    public static <R> R getList(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static void putAll(org.json.JSONObject p0, java.util.Map p1) {
    }

    public static <R> R getList(org.json.JSONObject p0, String p1, java.util.ArrayList p2) {
        return null;
    }

    public static <R> R getBoolean(org.json.JSONObject p0, String p1, Object p2) {
        return null;
    }

    public static <R> R getLong(org.json.JSONObject p0, String p1, long p2) {
        return null;
    }

    public static boolean getBoolean(org.json.JSONObject p0, String p1, Boolean p2) {
        return false;
    }

    public static java.util.List<String> toList(org.json.JSONArray p0) {
        return null;
    }

    public static android.os.Bundle toBundle(org.json.JSONObject p0) {
        return null;
    }

    public static java.util.List<String> optList(org.json.JSONArray p0, java.util.List p1) {
        return null;
    }

    public static double getDouble(org.json.JSONObject p0, String p1, float p2) {
        return 0d;
    }

    public static float getFloat(org.json.JSONObject p0, String p1, float p2) {
        return 0f;
    }

    public static void putObject(org.json.JSONObject p0, String p1, org.json.JSONObject p2) {
    }

    public static boolean valueExists(org.json.JSONObject p0, String p1) {
        return false;
    }

    public static java.util.Map<String,String> toStringMap(org.json.JSONObject p0) {
        return null;
    }

    public static void putStringIfValid(org.json.JSONObject p0, String p1, String p2) {
    }
}
