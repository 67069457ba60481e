// Stand-in for the SDK class com.applovin.impl.mediation.debugger.b.a.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.b.a;

public class c {
    public final String name;
    public final String displayName;
    public final boolean hasTestAdUnit;
    public final com.applovin.impl.mediation.debugger.b.c.b adUnitInfo;

    public c(String name, String displayName, boolean hasTestAdUnit, com.applovin.impl.mediation.debugger.b.c.b adUnitInfo) {
        this.name = name;
        this.displayName = displayName;
        this.hasTestAdUnit = hasTestAdUnit;
        this.adUnitInfo = adUnitInfo;
    }

}
