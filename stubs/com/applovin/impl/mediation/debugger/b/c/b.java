// Stand-in for the SDK class com.applovin.impl.mediation.debugger.b.c.b (only the members the callers use).
package com.applovin.impl.mediation.debugger.b.c;

public class b implements Comparable<b> {
    public enum a {
        a, b, c_3
    }

    public final org.json.JSONObject adUnitJson;

    public b(org.json.JSONObject adUnitJson, com.applovin.impl.sdk.o_2 sdk) {
        this.adUnitJson = adUnitJson;
    }

    public boolean A() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public a a() {
        return null;
    }

    public String m() {
        return null;
    }

    @Override
    public int compareTo(b other) {
        return 0;
    }
}
