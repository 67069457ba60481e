// Stand-in for the SDK class com.applovin.impl.sdk.prefs.b (only the members the callers use).
package com.applovin.impl.sdk.prefs;

public class b {
    public static Object eX;

    public static Object fR;

    public static Object fL;

    public static Object ad;

    public static Object ag;

    public static Object ah;

    public static Object fY;

    public static Object dC;

    public static Object fJ;

    public static Object bj;

    public static Object bk;
}
