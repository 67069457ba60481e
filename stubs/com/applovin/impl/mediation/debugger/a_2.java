// Stand-in for the SDK class com.applovin.impl.mediation.debugger.a_2 (only the members the callers use).
package com.applovin.impl.mediation.debugger;

public class a_2 {
    public enum b {
        a, b
    }

    public void a() {
    }

    public a_2() {
    }

    public a_2(com.applovin.impl.sdk.o_2 sdk, com.applovin.impl.mediation.debugger.ui.b.b listAdapter) {
    }
}
