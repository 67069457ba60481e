// Stand-in for the SDK class com.applovin.impl.adview.activity.b.c (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class c {
    public <R> R a(com.applovin.impl.sdk.utils.w p0) {
        return null;
    }

    public <R> R a(Object p0) {
        return null;
    }

    public <R> R a(Object p0, Object p1, Object p2, android.widget.ProgressBar p3) {
        return null;
    }

    public <R> R a(android.widget.ImageView p0, com.applovin.impl.adview.n_2 p1, com.applovin.impl.sdk.utils.w p2, com.applovin.impl.adview.activity.b.a p3, android.widget.ProgressBar p4, com.applovin.impl.adview.h_2 p5, com.applovin.impl.adview.activity.b.g_2 p6, Object p7, Object p8, Object p9, android.view.ViewGroup p10) {
        return null;
    }
}
