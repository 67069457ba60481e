// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerActivity extends android.app.Activity {
    public void setListAdapter(com.applovin.impl.mediation.debugger.ui.b.b listAdapter, com.applovin.impl.sdk.ActivityLifecycleManager lifecycleManager) {
    }
}
