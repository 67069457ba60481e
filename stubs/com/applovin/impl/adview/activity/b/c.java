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

}
