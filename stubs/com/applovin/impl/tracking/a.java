// Stand-in for the SDK class com.applovin.impl.tracking.a (only the members the callers use).
package com.applovin.impl.tracking;

public class a {
    public com.applovin.impl.tracking.n_2 aT() {
        return null;
    }

    public com.applovin.impl.tracking.d aV() {
        return null;
    }
}
