// Stand-in for the SDK class com.applovin.impl.mediation.debugger.model.AdUnitInfo (only the members the callers use).
package com.applovin.impl.mediation.debugger.model;

public class AdUnitInfo {
    public static class Kind {
    }
    public static class Status {
    }
}
