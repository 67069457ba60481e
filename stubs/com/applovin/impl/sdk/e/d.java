// Stand-in for the SDK class com.applovin.impl.sdk.e.d (only the members the callers use).
package com.applovin.impl.sdk.e;

public class d {
    public Object f_3;

    public Object g;

    public Object h;

    public <R> R d() {
        return null;
    }

    public com.applovin.impl.b.a_2.a f() {
        return null;
    }

    public Object g() {
        return null;
    }

    public static <R> R a(String p0) {
        return null;
    }

    public boolean isValidString(String p0) {
        return false;
    }
}
