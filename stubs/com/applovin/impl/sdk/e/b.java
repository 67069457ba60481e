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
}
