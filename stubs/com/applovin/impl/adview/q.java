// Stand-in for the SDK class com.applovin.impl.adview.q (only the members the callers use).
package com.applovin.impl.adview;

public class q {
    public static void a(Object p0, com.applovin.sdk.AppLovinAdDisplayListener p1, String p2, Object p3, Object p4) {
    }
}
