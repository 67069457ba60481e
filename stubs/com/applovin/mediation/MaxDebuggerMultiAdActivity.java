// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerMultiAdActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerMultiAdActivity extends android.app.Activity {
    public void initialize(com.applovin.impl.mediation.debugger.model.AdUnitInfo p0) {
    }
}
