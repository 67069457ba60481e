// Stand-in for the SDK class com.applovin.impl.tracking.m_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class m_2 {
    public static <R> R c(com.applovin.impl.tracking.n_2.a p0) {
        return null;
    }

    public static <R> R a(java.util.Set p0, long p1, android.net.Uri p2, com.applovin.impl.adview.activity.video.f p3, Object p4) {
        return null;
    }
}
