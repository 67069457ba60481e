// Stand-in for the SDK class com.applovin.impl.sdk.ad.b (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class b {
    public static final b d = new b();
    public static final b e = new b();
}
