// Stand-in for the SDK class com.applovin.impl.sdk.prefs.e (only the members the callers use).
package com.applovin.impl.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class e {

    public static <T> T a(String key, T defaultValue, Class valueType, SharedPreferences prefs) {
        return PreferenceStore.readValue(key, defaultValue, valueType, prefs);
    }

    public static <T> T a(String key, T defaultValue, Class valueType, SharedPreferences prefs, boolean logErrors) {
        return PreferenceStore.readValueLogging(key, defaultValue, valueType, prefs, logErrors);
    }

    public static <T> T b(PreferenceKey<T> key, T defaultValue, Context context) {
        return PreferenceStore.getFromContext(key, defaultValue, context);
    }

    public static <T> void a(PreferenceKey<T> key, T value, Context context) {
        PreferenceStore.putInContext(key, value, context);
    }

    public static Object a;

    public static Object d;

    public static Object b_3;

    public static Object c_3;

    public Object e;

    public <T> T b(PreferenceKey<T> key, T defaultValue, SharedPreferences prefs) {
        return PreferenceStore.readValue(key.getName(), defaultValue, key.getValueType(), prefs);
    }
}
