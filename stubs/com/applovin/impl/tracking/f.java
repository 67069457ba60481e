// Stand-in for the SDK class com.applovin.impl.tracking.f (only the members the callers use).
package com.applovin.impl.tracking;

public enum f {
    a, f;

    public int a() {
        return ordinal();
    }
}
