// Stand-in for the SDK class com.applovin.impl.sdk.utils.u (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class u {
    public static void a(android.net.Uri p0, android.content.Context p1, com.applovin.impl.sdk.o_2 p2) {
    }

    public static void a(android.net.Uri p0, com.applovin.impl.adview.AdViewController p1, com.applovin.impl.sdk.o_2 p2) {
    }
}
