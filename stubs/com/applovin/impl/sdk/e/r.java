// Stand-in for the SDK class com.applovin.impl.sdk.e.r (only the members the callers use).
package com.applovin.impl.sdk.e;

public class r {
    public static class b {
    }

    public <R> R a(com.applovin.impl.sdk.e.x p0, com.applovin.impl.sdk.e.b p1, long p2) {
        return null;
    }
}
