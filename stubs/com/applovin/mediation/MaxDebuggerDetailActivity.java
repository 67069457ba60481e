// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerDetailActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerDetailActivity {
}
