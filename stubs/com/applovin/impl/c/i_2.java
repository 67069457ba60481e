// Stand-in for the SDK class com.applovin.impl.c.i_2 (only the members the callers use).
package com.applovin.impl.c;

public class i_2 {
    public static class a {
    }

    public static com.applovin.impl.c.i_2 a(com.applovin.impl.sdk.utils.aa p0, com.applovin.impl.c.i_2 p1, com.applovin.impl.sdk.o_2 p2) {
        return null;
    }

    public android.net.Uri b() {
        return null;
    }

    public String c() {
        return null;
    }
}
