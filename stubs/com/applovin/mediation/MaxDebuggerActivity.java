// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerActivity extends com.applovin.impl.mediation.debugger.ui.b.a_2 {
}
