// Stand-in for the SDK class com.applovin.impl.sdk.k_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class k_2 {
    public static class a {
    }

    public void a() {
    }

    public void a(Object p0, Object p1) {
    }
}
