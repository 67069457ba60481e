// Stand-in for the SDK class com.applovin.impl.tracking.d (only the members the callers use).
package com.applovin.impl.tracking;

public class d {
    public com.applovin.impl.tracking.i_2 b() {
        return null;
    }
}
