// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerAdUnitsListActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerAdUnitsListActivity extends android.app.Activity {
    public void initialize(Object p0, boolean p1, Object p2) {
    }
}
