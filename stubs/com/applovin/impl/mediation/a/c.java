// Stand-in for the SDK class com.applovin.impl.mediation.a.c (only the members the callers use).
package com.applovin.impl.mediation.a;

public class c {
    public boolean Q() {
        return false;
    }

    public String getAdUnitId() {
        return null;
    }

    public String getPlacement() {
        return null;
    }

    public String aq() {
        return null;
    }

    public com.applovin.mediation.MaxAdFormat format;

    public com.applovin.mediation.MaxAdFormat getFormat() {
        return format;
    }

    public void a(com.applovin.impl.sdk.b.c requestParameters) {
    }

    public String P() {
        return null;
    }

    public String a() {
        return null;
    }


    public com.applovin.impl.sdk.b.c S() {
        return null;
    }
}
