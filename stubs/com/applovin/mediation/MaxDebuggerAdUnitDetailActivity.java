// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity {
}
