// Stand-in for the SDK class com.applovin.impl.mediation.d.b (only the members the callers use).
package com.applovin.impl.mediation.d;

public class b {
    public static Object p;

    public static Object q;

    public static Object r;

    public static Object s;

    public static Object o;

    public static String c(com.applovin.impl.sdk.o_2 sdk) {
        return null;
    }

    public static String d(com.applovin.impl.sdk.o_2 sdk) {
        return null;
    }
}
