// Stand-in for the SDK class com.applovin.impl.sdk.j_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class j_2 {
    public static class a {
    }

    public static Object a;

    public static Object a(int p0) {
        return null;
    }
}
