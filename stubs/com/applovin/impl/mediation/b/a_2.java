// Stand-in for the SDK class com.applovin.impl.mediation.b.a_2 (only the members the callers use).
package com.applovin.impl.mediation.b;

public class a_2 {
    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public int g() {
        return 0;
    }

    public int h() {
        return 0;
    }

    public String i() {
        return null;
    }

    public org.json.JSONArray j() {
        return null;
    }

    public final java.util.List<String> errorUrls = new java.util.ArrayList<>();

    public java.util.List<String> l() {
        return errorUrls;
    }

    public final java.util.List<String> impressionUrls = new java.util.ArrayList<>();

    public java.util.List<String> k() {
        return impressionUrls;
    }
}
