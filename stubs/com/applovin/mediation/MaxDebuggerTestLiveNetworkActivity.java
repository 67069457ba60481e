// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerTestLiveNetworkActivity extends android.app.Activity {
    public void initialize(Object p0, Object p1, Object p2) {
    }
}
