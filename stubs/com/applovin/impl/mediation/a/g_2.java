// Stand-in for the SDK class com.applovin.impl.mediation.a.g_2 (only the members the callers use).
package com.applovin.impl.mediation.a;

public class g_2 {
    public interface a {
        void a(g_2 signal);
    }

    public f spec;
    public String signal;
    public String errorMessage;
    public String adUnitId;
    public String placement;

    public f a() {
        return spec;
    }

    public String b() {
        return errorMessage;
    }

    public String c() {
        return signal;
    }

    public String d() {
        return adUnitId;
    }

    public String e() {
        return placement;
    }
}
