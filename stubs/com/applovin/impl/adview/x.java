// Stand-in for the SDK class com.applovin.impl.adview.x (only the members the callers use).
package com.applovin.impl.adview;

public class x {
    public interface a {
    }

    public void a(java.lang.ref.WeakReference p0) {
    }

    public static <R> R a(com.applovin.impl.sdk.utils.w p0, long p1, Object p2) {
        return null;
    }

    public static <R> R b(com.applovin.impl.sdk.utils.w p0, long p1, Object p2) {
        return null;
    }

}
