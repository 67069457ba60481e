// Stand-in for the SDK class com.applovin.impl.tracking.n_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class n_2 {
    public enum a {
        c, c_3;
    }

    public long b() {
        return 0L;
    }

    public java.util.List<com.applovin.impl.c.o_2> a() {
        return null;
    }
}
