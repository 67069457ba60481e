// Stand-in for the SDK class com.applovin.impl.mediation.b.c (only the members the callers use).
package com.applovin.impl.mediation.b;

public class c {
    public static Object c_3;
}
