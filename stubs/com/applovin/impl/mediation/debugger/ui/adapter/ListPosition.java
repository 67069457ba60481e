// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ListPosition (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ListPosition {
    public final int section;
    public final int position;

    public ListPosition(int section, int position) {
        this.section = section;
        this.position = position;
    }

    public int getSection() {
        return section;
    }

    public int getPosition() {
        return position;
    }
}
