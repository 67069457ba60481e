// Stand-in for the SDK class com.applovin.impl.sdk.utils.t (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class t {
    public void b() {
    }

    public void c() {
    }

    public static com.applovin.impl.sdk.utils.t a(long p0, com.applovin.impl.sdk.o_2 p1, Object p2) {
        return null;
    }

    public void d() {
    }
}
