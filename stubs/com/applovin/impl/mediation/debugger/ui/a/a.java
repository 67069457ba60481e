// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.a.a (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.a;

public class a {
    public <R> R b() {
        return null;
    }

}
