// Stand-in for the SDK class com.applovin.impl.sdk.prefs.d (only the members the callers use).
package com.applovin.impl.sdk.prefs;

import text.StringDecoder;

public class d<T> extends PreferenceKey<T> {

    public static final d<Boolean> n = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> o = new d<>(StringDecoder.decode(""), Boolean.class);
    public static final d<Boolean> p = new d<>(StringDecoder.decode(""), Boolean.class);

    public d(String name, Class<T> valueType) {
        super(name, valueType);
    }

    public String a() {
        return getName();
    }
}
