// Stand-in for the SDK class com.applovin.impl.c.n_2 (only the members the callers use).
package com.applovin.impl.c;

public class n_2 {
    public static <R> R a(com.applovin.impl.sdk.e.aa p0, com.applovin.impl.sdk.e.n_2 p1, Object p2, Object p3) {
        return null;
    }
}
