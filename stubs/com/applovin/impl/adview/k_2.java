// Stand-in for the SDK class com.applovin.impl.adview.k_2 (only the members the callers use).
package com.applovin.impl.adview;

public class k_2 {
    public static class a {
    }

    public void a(String p0, long p1, Object p2) {
    }

    public void a() {
    }

    public void c() {
    }

    public void b() {
    }
}
