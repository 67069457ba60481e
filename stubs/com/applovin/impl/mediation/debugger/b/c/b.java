// Stand-in for the SDK class com.applovin.impl.mediation.debugger.b.c.b (only the members the callers use).
package com.applovin.impl.mediation.debugger.b.c;

public class b {
    public boolean A() {
        return false;
    }
}
