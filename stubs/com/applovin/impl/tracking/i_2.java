// Stand-in for the SDK class com.applovin.impl.tracking.i_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class i_2 {
    public Object b() {
        return null;
    }

    public String c() {
        return null;
    }
}
