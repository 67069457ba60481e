// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {

    public void initialize(com.applovin.impl.mediation.debugger.b.a.a adUnit, Object waterfall, Object network, com.applovin.impl.sdk.o_2 sdk) {
    }
}
