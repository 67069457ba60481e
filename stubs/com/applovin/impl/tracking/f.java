// Stand-in for the SDK class com.applovin.impl.tracking.f (only the members the callers use).
package com.applovin.impl.tracking;

public class f {
    public static Object f;

    public int a() {
        return 0;
    }

    public static Object a;
}
