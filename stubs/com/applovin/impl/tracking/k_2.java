// Stand-in for the SDK class com.applovin.impl.tracking.k_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class k_2 {
    public boolean a(long p0, int p1) {
        return false;
    }
}
