// Stand-in for the SDK class com.applovin.impl.sdk.task.d (only the members the callers use).
package com.applovin.impl.sdk.task;

public class d {
    public Object f_3;

    public Object g;

    public Object h;

    public com.applovin.impl.b.a_2.a f() {
        return null;
    }

    public <R> R a(org.json.JSONObject p0, int p1) {
        return null;
    }

    public <R> R a(int p0, String p1, org.json.JSONObject p2) {
        return null;
    }

    public Object g() {
        return null;
    }

    public static boolean get() {
        return false;
    }
}
