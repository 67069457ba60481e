// Stand-in for the SDK class com.applovin.impl.sdk.e.ab (only the members the callers use).
package com.applovin.impl.sdk.e;

public class ab {
    public Object f_3;

    public org.json.JSONObject i() {
        return null;
    }

    public static <R> R a(String p0, Object p1) {
        return null;
    }

    public Object h() {
        return null;
    }

    public Object run() {
        return null;
    }

}
