// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerDetailActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerDetailActivity extends android.app.Activity {
    public Object network;

    public void initialize(Object network) {
        this.network = network;
    }
}
