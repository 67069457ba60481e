// Stand-in for the SDK class com.applovin.impl.mediation.a.a (only the members the callers use).
package com.applovin.impl.mediation.a;

public class a {
    public Object sdk;

    public static com.applovin.impl.mediation.a.a a(int p0, java.util.Map p1, org.json.JSONObject p2, org.json.JSONObject p3, com.applovin.impl.sdk.o_2 p4) {
        return null;
    }

    public <R> R ac() {
        return null;
    }

    public boolean q() {
        return false;
    }

    public Object ab() {
        return null;
    }

    public Object o() {
        return null;
    }

    public <R> R shouldCancelHtmlCachingIfShown() {
        return null;
    }

    public <R> R aR() {
        return null;
    }

    public <R> R K() {
        return null;
    }

    public <R> R hasShown() {
        return null;
    }

    public <R> R d() {
        return null;
    }

    public <R> R b(android.net.Uri p0) {
        return null;
    }

    public String adNetworkName;

    public String ad() {
        return adNetworkName;
    }
}
