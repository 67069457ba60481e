// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerTestModeNetworkActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerTestModeNetworkActivity extends android.app.Activity {
    public void initialize(Object p0, Object p1) {
    }
}
