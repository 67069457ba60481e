// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerTcfInfoListActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerTcfInfoListActivity {
    public void initialize(Object p0) {
    }
}
