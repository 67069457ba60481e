// Stand-in for the SDK class com.applovin.impl.c.m_2 (only the members the callers use).
package com.applovin.impl.c;

public class m_2 {
    public static void a(java.util.List p0, java.util.Set p1, com.applovin.impl.c.e p2, com.applovin.impl.sdk.o_2 p3) {
    }

    public static void a(com.applovin.impl.sdk.utils.aa p0, java.util.Map p1, com.applovin.impl.c.e p2, com.applovin.impl.sdk.o_2 p3) {
    }

    public static <R> R b(com.applovin.impl.sdk.e.aa p0) {
        return null;
    }
}
