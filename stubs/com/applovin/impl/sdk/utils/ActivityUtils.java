// Stand-in for the SDK class com.applovin.impl.sdk.utils.ActivityUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ActivityUtils {
    public static class OnCreatedListener {
    }

    public static void start(com.applovin.impl.mediation.debugger.ui.activity.MediationDebuggerListActivity p0, Class p1, Object p2, Object p3) {
    }
}
