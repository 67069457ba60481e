// Stand-in for the SDK class com.applovin.impl.sdk.network.b (only the members the callers use).
package com.applovin.impl.sdk.network;

public class b {
    public interface d<T> {
    }

    public static Object k;

    public <R> R e() {
        return null;
    }

    public <R> R a() {
        return null;
    }

    public static Object a;

    public <R> R m() {
        return null;
    }

    public <R> R a(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, com.applovin.impl.sdk.o_2 p8) {
        return null;
    }
}
