// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.d (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

public class d {
    public void notifyDataSetChanged() {
    }
}
