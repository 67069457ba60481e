// Stand-in for the SDK class com.applovin.impl.mediation.b.c (only the members the callers use).
package com.applovin.impl.mediation.b;

public class c {
    public static final com.applovin.impl.sdk.prefs.PreferenceKey<String> c_3 = new com.applovin.impl.sdk.prefs.PreferenceKey<>(text.StringDecoder.decode(""), String.class);
}
