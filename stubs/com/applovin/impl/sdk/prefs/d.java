// Stand-in for the SDK class com.applovin.impl.sdk.prefs.d (only the members the callers use).
package com.applovin.impl.sdk.prefs;

public class d<T> {
    public static Object o;

    public static Object n;

    public static Object p;
}
