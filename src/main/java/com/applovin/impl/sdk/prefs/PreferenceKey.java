/*
 * Defines typed keys for the SharedPreferences-backed PreferenceStore. Each key pairs a storage
 * name with the Java class its value is read back as. PreferenceStore's put and get pass a key to
 * putTo and getFrom, which use getName as the SharedPreferences key and getValueType to pick the
 * typed getter in readValueLogging. The generic parameter ties the value given to put, and the
 * default given to get, to that class at compile time. Both fields are final, so each key is fixed
 * once built and the static constants are shared as is.
 */
package com.applovin.impl.sdk.prefs;

import text.StringDecoder;

import java.util.HashSet;

/**
 * 存储在{@link com.applovin.impl.sdk.prefs.PreferenceStore}中的键
 * <p>
 * SHARED PREF使用的键值对
 */
@SuppressWarnings({"unused"})
public class PreferenceKey<T> {
    // Used verbatim as the SharedPreferences key, so two keys with equal names read and write the
    // same entry whatever their value types.
    public final String name;
    // Steers only reads. Writes in putValue dispatch on the runtime class of the value, not on
    // this field.
    public final Class<T> valueType;

    public PreferenceKey(final String name, final Class<T> valueType) {
        this.name = name;
        this.valueType = valueType;
    }

    public static final PreferenceKey<String> stringKeyD = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyE = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyF = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    // Read through getLong. An Integer default is widened first, so a default of 7 becomes
    // getLong(key, 7L), and the result is returned as a Long.
    public static final PreferenceKey<Long> longKeyG = new PreferenceKey<>(StringDecoder.decode(""), Long.class);

    public static final PreferenceKey<String> stringKeyH = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyI3 = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyJ = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyK = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyL = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyM = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyN = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyO = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyP = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyQ = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyR = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyS = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyT = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyU = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyV = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    // Read through getInt. A Long default is narrowed with an int cast, so a default of 5L becomes
    // getInt(key, 5), while an out-of-range long such as 4294967297L wraps to 1.
    public static final PreferenceKey<Integer> integerKeyW = new PreferenceKey<>(StringDecoder.decode(""), Integer.class);


    public static final PreferenceKey<String> stringKeyX = new PreferenceKey<>(StringDecoder.decode(""), String.class);
    public static final PreferenceKey<?> objectKeyY = new PreferenceKey<>(StringDecoder.decode(""), Object.class);

    public static final PreferenceKey<String> stringKeyZ = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperA = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperB = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperC = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperD = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperE = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    // HashSet is assignable to Set, so reads go through getStringSet. The result is then passed to
    // HashSet.cast, and if that cast throws, readValueLogging catches it and returns the default
    // instead.
    public static final PreferenceKey<HashSet> setKeyUpperF = new PreferenceKey<>(StringDecoder.decode(""), HashSet.class);

    public static final PreferenceKey<String> stringKeyUpperG = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperH = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<HashSet> setKeyUpperI = new PreferenceKey<>(StringDecoder.decode(""), HashSet.class);

    public static final PreferenceKey<Integer> integerKeyUpperJ = new PreferenceKey<>(StringDecoder.decode(""), Integer.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperK = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyUpperL = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperM = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperN = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperO = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperP = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyUpperQ = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperR = new PreferenceKey<>(StringDecoder.decode(""), String.class);
    public static final PreferenceKey<String> stringKeyUpperS = new PreferenceKey<>(StringDecoder.decode(""), String.class);

    public static final PreferenceKey<Long> longKeyUpperT = new PreferenceKey<>(StringDecoder.decode(""), Long.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperU = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperV = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperW = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    // When the entry exists and the default is null, getBoolean falls back to false. When the
    // entry is absent, the null default is returned unchanged.
    public static final PreferenceKey<Boolean> CONSENT_FLOW_PENDING = new PreferenceKey<>(StringDecoder.decode(""), Boolean.class);

    // Supplies the SharedPreferences key string for putTo, getFrom, getFromContext, putInContext
    // and remove.
    public String getName() {
        return name;
    }

    // Returns the class that readValueLogging compares against to choose a getter, and then passes
    // to Class.cast for the returned value.
    public Class<T> getValueType() {
        return valueType;
    }

    @Override
    public String toString() {
        // Joins decoded fragments around the name, a single quote, the value type's own toString
        // and a closing brace.
        return StringDecoder.decode("") + name + '\'' + StringDecoder.decode("") + valueType + '}';
    }
}
