// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.activity.AdUnitListAdapter (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.activity;

public class AdUnitListAdapter {
    public static class Section {
        public static class AD_UNITS {
            public static Object ordinal() {
                return null;
            }
        }
    }

    public boolean hasDetailsAt(com.applovin.impl.mediation.debugger.ui.adapter.ListPosition p0) {
        return false;
    }

    public void setClickListener(Object p0) {
    }

    public <R> R getAdUnitInfo() {
        return null;
    }

    public void updateItems() {
    }

    public void refresh() {
    }
}
