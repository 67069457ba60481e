// Stand-in for the SDK class com.applovin.impl.sdk.c.d (only the members the callers use).
package com.applovin.impl.sdk.c;

public class d {
    public static Object C;

    public static Object D;

    public static Object A;

    public static Object B;

    public static Object w;

    public static Object x;

    public static Object y;

    public static Object L;

    public static Object E;
}
