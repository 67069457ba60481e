// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.d (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class d {
    public static class a {
    }

    public static <R> R ordinal() {
        return null;
    }

    public static Object b;

    public static Object d;

}
