// Stand-in for the SDK class com.applovin.impl.adview.activity.b.d (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class d {
    public <R> R a(android.widget.ImageView p0, com.applovin.impl.adview.n_2 p1, Object p2, com.applovin.impl.adview.activity.b.a p3, Object p4, Object p5, android.view.ViewGroup p6) {
        return null;
    }

    public <R> R a(Object p0) {
        return null;
    }

}
