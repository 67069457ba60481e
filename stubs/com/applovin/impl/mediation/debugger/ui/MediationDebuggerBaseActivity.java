// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public class MediationDebuggerBaseActivity {
    public Object communicatorTopics;

    public void setContentView(Object p0) {
    }

    public android.widget.ListView findViewById(Object p0) {
        return null;
    }

    public void setTitle(String p0) {
    }
}
