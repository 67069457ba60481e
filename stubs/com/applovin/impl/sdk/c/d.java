// Stand-in for the SDK class com.applovin.impl.sdk.c.d (only the members the callers use).
package com.applovin.impl.sdk.c;

import text.StringDecoder;

public class d<T> extends com.applovin.impl.sdk.prefs.PreferenceKey<T> {

    public static final d<Boolean> q = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> r = new d<>(StringDecoder.decode(""), Boolean.class);

    public d(String name, Class<T> valueType) {
        super(name, valueType);
    }

    public String a() {
        return getName();
    }

    public static Object w;

    public static Object x;

    public static Object y;

    public static Object A;

    public static Object B;

    public static Object C;

    public static Object D;

    public static Object E;
}
