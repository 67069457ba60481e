// Stand-in for the SDK class com.applovin.impl.tracking.e (only the members the callers use).
package com.applovin.impl.tracking;

public class e {
    public int h() {
        return 0;
    }

    public <R> R b() {
        return null;
    }
}
