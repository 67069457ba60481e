// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerActivity {
    public <R> R setListAdapter(com.applovin.impl.sdk.network.b p0, Object p1) {
        return null;
    }
}
