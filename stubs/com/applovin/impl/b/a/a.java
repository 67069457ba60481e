// Stand-in for the SDK class com.applovin.impl.b.a.a (only the members the callers use).
package com.applovin.impl.b.a;

public class a {
    public static Object a;

    public static Object b;

    public static Object c_3;

    public static Object d;

    public static Object e;

    public static Object f;

    public static Object g;

    public <R> R a() {
        return null;
    }

}
