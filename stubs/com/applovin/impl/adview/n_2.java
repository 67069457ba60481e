// Stand-in for the SDK class com.applovin.impl.adview.n_2 (only the members the callers use).
package com.applovin.impl.adview;

public class n_2 {
    public void setVisibility(int p0) {
    }

    public void setOnClickListener(Object p0) {
    }

    public void bringToFront() {
    }

    public <R> R a(com.applovin.impl.sdk.s.a p0) {
        return null;
    }
}
