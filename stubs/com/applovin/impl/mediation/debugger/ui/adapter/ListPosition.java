// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ListPosition (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ListPosition {
    public Object getSection() {
        return null;
    }
}
