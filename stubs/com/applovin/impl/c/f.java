// Stand-in for the SDK class com.applovin.impl.c.f (only the members the callers use).
package com.applovin.impl.c;

public class f {
    public static Object e;

    public static Object h;

    public static Object i_3;
}
