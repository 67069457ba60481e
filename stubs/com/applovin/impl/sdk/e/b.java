// Stand-in for the SDK class com.applovin.impl.sdk.e.b (only the members the callers use).
package com.applovin.impl.sdk.e;

public class b {
    public static class a {
    }

    public <R> R a() {
        return null;
    }

    public <R> R b() {
        return null;
    }

    public static Object b;

    public static Object c_3;

    public static Object i_3;

    public static Object f;

    public static Object g;

    public static Object h;

    public static Object d;

    public static Object e;

    public Object a(String result, boolean isInvalidated) {
        return null;
    }

    public b(String p0, com.applovin.impl.sdk.ad.e p1, java.util.List p2, com.applovin.impl.sdk.d.e p3, java.util.concurrent.ExecutorService p4, com.applovin.impl.sdk.o_2 p5, Object p6) {
    }

}
