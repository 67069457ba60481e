// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public class MediationDebuggerBaseActivity {
}
