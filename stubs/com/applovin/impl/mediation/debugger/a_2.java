// Stand-in for the SDK class com.applovin.impl.mediation.debugger.a_2 (only the members the callers use).
package com.applovin.impl.mediation.debugger;

public class a_2 {
    public enum b {
        a, b
    }

    public void a() {
    }
}
