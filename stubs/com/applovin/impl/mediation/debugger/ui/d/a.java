// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.a (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

public class a {
    public final int section;
    public final int row;

    public a(int section, int row) {
        this.section = section;
        this.row = row;
    }

    public int a() {
        return section;
    }

    public int b() {
        return row;
    }
}
