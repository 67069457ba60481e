// Stand-in for the SDK class com.applovin.impl.mediation.a.f (only the members the callers use).
package com.applovin.impl.mediation.a;

public class f {
    public <R> R ac() {
        return null;
    }

    public <R> R ab() {
        return null;
    }

    public long ap() {
        return 0L;
    }
}
