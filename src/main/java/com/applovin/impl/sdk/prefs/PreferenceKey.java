package com.applovin.impl.sdk.prefs;

import static text.StringDecoder.DEF;

import java.util.HashSet;

/**
 * 存储在{@link com.applovin.impl.sdk.prefs.PreferenceStore}中的键
 * <p>
 * SHARED PREF使用的键值对
 */
@SuppressWarnings({"unused"})
public class PreferenceKey<T> {
    public final String name;
    public final Class<T> valueType;

    public PreferenceKey(final String name, final Class<T> valueType) {
        this.name = name;
        this.valueType = valueType;
    }

    public static final PreferenceKey<String> stringKeyD = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyE = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyF = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<Long> longKeyG = new PreferenceKey<>(DEF(""), Long.class);

    public static final PreferenceKey<String> stringKeyH = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyI3 = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyJ = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyK = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyL = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyM = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyN = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyO = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyP = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyQ = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyR = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyS = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyT = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyU = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyV = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Integer> integerKeyW = new PreferenceKey<>(DEF(""), Integer.class);


    public static final PreferenceKey<String> stringKeyX = new PreferenceKey<>(DEF(""), String.class);
    public static final PreferenceKey<?> objectKeyY = new PreferenceKey<>(DEF(""), Object.class);

    public static final PreferenceKey<String> stringKeyZ = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperA = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperB = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperC = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperD = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperE = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<HashSet> setKeyUpperF = new PreferenceKey<>(DEF(""), HashSet.class);

    public static final PreferenceKey<String> stringKeyUpperG = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperH = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<HashSet> setKeyUpperI = new PreferenceKey<>(DEF(""), HashSet.class);

    public static final PreferenceKey<Integer> integerKeyUpperJ = new PreferenceKey<>(DEF(""), Integer.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperK = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyUpperL = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperM = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperN = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperO = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperP = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<String> stringKeyUpperQ = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<String> stringKeyUpperR = new PreferenceKey<>(DEF(""), String.class);
    public static final PreferenceKey<String> stringKeyUpperS = new PreferenceKey<>(DEF(""), String.class);

    public static final PreferenceKey<Long> longKeyUpperT = new PreferenceKey<>(DEF(""), Long.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperU = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperV = new PreferenceKey<>(DEF(""), Boolean.class);

    public static final PreferenceKey<Boolean> booleanKeyUpperW = new PreferenceKey<>(DEF(""), Boolean.class);

    public String getName() {
        return name;
    }

    public Class<T> getValueType() {
        return valueType;
    }

    @Override
    public String toString() {
        return DEF("") + name + '\'' + DEF("") + valueType + '}';
    }
}
