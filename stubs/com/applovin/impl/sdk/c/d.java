// Stand-in for the SDK class com.applovin.impl.sdk.c.d (only the members the callers use).
package com.applovin.impl.sdk.c;

import text.StringDecoder;

public class d<T> extends com.applovin.impl.sdk.prefs.PreferenceKey<T> {

    public static final d<Boolean> q = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> r = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> t = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> u = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> v = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Integer> w = new d<>(StringDecoder.decode(""), Integer.class);
    public static final d<String> x = new d<>(StringDecoder.decode(""), String.class);
    public static final d<Integer> y = new d<>(StringDecoder.decode(""), Integer.class);
    public static final d<String> A = new d<>(StringDecoder.decode(""), String.class);
    public static final d<String> B = new d<>(StringDecoder.decode(""), String.class);
    public static final d<String> C = new d<>(StringDecoder.decode(""), String.class);
    public static final d<String> D = new d<>(StringDecoder.decode(""), String.class);
    public static final d<String> E = new d<>(StringDecoder.decode(""), String.class);
    public static final d<String> L = new d<>(StringDecoder.decode(""), String.class);

    public d(String name, Class<T> valueType) {
        super(name, valueType);
    }

    public String a() {
        return getName();
    }
}
