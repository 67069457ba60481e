// Stand-in for the SDK class com.applovin.impl.mediation.request.d (only the members the callers use).
package com.applovin.impl.mediation.request;

public class d {
    public Object a;

    public Object h;

    public Object d;

    public static <R> R G() {
        return null;
    }

    public static Object y;
}
