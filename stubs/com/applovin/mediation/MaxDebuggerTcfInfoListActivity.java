// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerTcfInfoListActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerTcfInfoListActivity extends android.app.Activity {
    public void initialize(Object p0) {
    }
}
