// Stand-in for the SDK class com.applovin.impl.sdk.utils.x (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class x {
    public static void a(com.applovin.impl.adview.n_2 p0, long p1, Object p2) {
    }
}
