// Stand-in for the SDK class com.applovin.impl.adview.u (only the members the callers use).
package com.applovin.impl.adview;

public class u {
    public Object e() {
        return null;
    }

    public long f() {
        return 0L;
    }
}
