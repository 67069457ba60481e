// Stand-in for the SDK class com.applovin.impl.b.a.d (only the members the callers use).
package com.applovin.impl.b.a;

public class d {
    public static class a {
    }

    public static com.applovin.impl.b.a.d a(org.json.JSONObject p0, com.applovin.impl.sdk.o_2 p1) {
        return null;
    }

    public com.applovin.impl.b.a.d.a b() {
        return null;
    }

    public String a() {
        return null;
    }

    public static Object r;

    public static Object t;

    public static Object u;

    public static Object v;

    public <R> R d() {
        return null;
    }

    public boolean c() {
        return false;
    }

    public String a(String p0) {
        return null;
    }

    public Object b;

    public Object a_4;


    public d(org.json.JSONObject p0, com.applovin.impl.sdk.o_2 p1) {
    }
}
