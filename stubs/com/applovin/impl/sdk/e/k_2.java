// Stand-in for the SDK class com.applovin.impl.sdk.e.k_2 (only the members the callers use).
package com.applovin.impl.sdk.e;

public class k_2 {
    public Object a_5;

    public Object f_3;

    public Object h() {
        return null;
    }

    public Object a(int errorCode, String errorMessage) {
        return null;
    }

    public Object a(org.json.JSONObject adResponseJson) {
        return null;
    }

    public Object b() {
        return null;
    }

    public Object c() {
        return null;
    }

}
