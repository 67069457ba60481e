// Stand-in for the SDK class com.applovin.impl.sdk.utils.f (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class f {
    public static void a(long p0, Object p1, Runnable p2) {
    }
}
