// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerAdUnitWaterfallsListActivity extends android.app.Activity {

    public void initialize(com.applovin.impl.mediation.debugger.b.a.a adUnit, com.applovin.impl.sdk.o_2 sdk) {
    }
}
