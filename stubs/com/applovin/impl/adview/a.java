// Stand-in for the SDK class com.applovin.impl.adview.a (only the members the callers use).
package com.applovin.impl.adview;

public class a {
    public void b() {
    }

    public void a() {
    }

    public static <R> R ordinal() {
        return null;
    }

    public void setColor(int p0) {
    }

    public static Object a;

    public static Object b;
}
