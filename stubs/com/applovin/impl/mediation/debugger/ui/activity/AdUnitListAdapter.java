// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.activity.AdUnitListAdapter (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.activity;

public class AdUnitListAdapter {
    public static class Section {
        public static class AD_UNITS {
        }
    }
}
