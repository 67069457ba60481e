/*
 * Reads values out of nested org.json objects by key path, and reshapes JSON into arrays and maps.
 * The three optXxxPath readers share one scheme: getNestedObject follows every key but the last
 * through child objects, then the reader looks up the last key in the object it reached and passes
 * the result to DebugLog.debugFormat. The other helpers cut an array down to its ends, copy absent
 * keys from one object to another, and test for null or empty containers.
 */
package com.ralnevan.insight.util2;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public final class JsonUtils2
{
    /**
     * The path must hold at least one key, because path[path.length - 1] throws when it is empty.
     * For example, optIntPath(json, 0, "a", "b") reads json.a.b as an int. The default comes back
     * when json is null, when json.a is not an object, or when optInt cannot find or convert "b".
     */
    public static int optIntPath(@Nullable JSONObject json, int defaultValue, String... path) 
    {
        JSONObject nestedObject = getNestedObject(json, path);
        if (nestedObject == null) {
            return defaultValue;
        }
        int optInt = nestedObject.optInt(path[path.length - 1], defaultValue);
        DebugLog.debugFormat(StringDecoder.decode(""), StringDecoder.decode("") + path[path.length - 1] + StringDecoder.decode("") + optInt);
        return optInt;
    }

    // Keeps the first "head" entries and the last "tail" entries when the array is longer than both together.
    public static JSONArray keepHeadAndTail(int head, int tail, JSONArray array) 
    {
        int length = array.length();
        int total = tail + head;
        if (length <= total) {
            return array;
        }
        JSONArray result = new JSONArray();
        for (int index = 0; index < head; index++) {
            result.put(array.opt(index));
        }
        // Worked example with head 2, tail 3 and length 10: total is 5, so the first loop copies
        // indexes 0 and 1. This loop then runs head from 2 to 4 and reads 10 - (5 - head), which
        // gives indexes 7, 8 and 9, for five elements in order.
        while (head < total) {
            result.put(array.opt(array.length() - (total - head)));
            head++;
        }
        return result;
    }

    @Nullable
    public static JSONArray optJsonArrayPath(@Nullable JSONObject json, String... path) 
    {
        JSONObject nestedObject = getNestedObject(json, path);
        if (nestedObject == null) {
            return null;
        }
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, so a null result does not say whether the path broke or only the last key did.
        JSONArray optJSONArray = nestedObject.optJSONArray(path[path.length - 1]);
        DebugLog.debugFormat(StringDecoder.decode(""), StringDecoder.decode("") + path[path.length - 1] + StringDecoder.decode("") + optJSONArray);
        return optJSONArray;
    }

    @Nullable
    public static JSONArray toJsonArray(@Nullable String[] values) 
    {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }

    public static void mergeMissingKeys(JSONObject target, JSONObject source) 
    {
        Iterator<String> keys = source.keys();
        // Keys the target already has keep the target's values: target {a:1} merged with source
        // {a:2,b:3} becomes {a:1,b:3}. If a put throws, the keys copied before it stay in target.
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                if (!target.has(key)) {
                    target.put(key, source.opt(key));
                }
            }
        }
        catch (Throwable th) {
        }
    }

    public static boolean isEmpty(JSONArray array) 
    {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(JSONObject json) 
    {
        return json == null || json.length() == 0;
    }

    public static boolean hasEmptyArray(JSONObject json, String key) 
    {
        // True when json is null or empty, or when the key is absent, holds something other than
        // an array, or holds an empty array.
        return isEmpty(json) || isEmpty(json.optJSONArray(key));
    }

    @Nullable
    public static String optStringPath(@Nullable JSONObject json, String... path) 
    {
        JSONObject nestedObject = getNestedObject(json, path);
        if (nestedObject == null) {
            return null;
        }
        // optString returns an empty string for a missing key. So, unlike optJsonArrayPath, this
        // method returns null only when the path itself cannot be walked.
        String optString = nestedObject.optString(path[path.length - 1]);
        DebugLog.debugFormat(StringDecoder.decode(""), StringDecoder.decode("") + path[path.length - 1] + StringDecoder.decode("") + optString);
        return optString;
    }

    public static HashMap<String, Object> toMap(JSONObject json) 
    {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null object yields an empty, mutable map rather than null, so callers can iterate or
        // add to the result without a check.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    // Walks all but the last key of the path; the last key is read by the caller.
    @Nullable
    public static JSONObject getNestedObject(@Nullable JSONObject json, String... path) 
    {
        // A null root is logged together with a new RuntimeException, so the debug log shows the
        // stack of the call that passed it.
        if (json == null) {
            DebugLog.error(StringDecoder.decode(""), StringDecoder.decode(""), new RuntimeException());
            return null;
        }
        // With a single-key path this loop runs zero times and the root object itself is returned
        // for the caller to read.
        for (int i = 0; i < path.length - 1; i++) {
            json = json.optJSONObject(path[i]);
            if (json == null) {
                DebugLog.debugFormat(StringDecoder.decode(""), StringDecoder.decode("") + path[i]);
                return null;
            }
        }
        return json;
    }
}
