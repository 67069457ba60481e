// Stand-in for the SDK class com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity (only the members the callers use).
package com.applovin.mediation;

public class MaxDebuggerAdUnitWaterfallsListActivity {
}
