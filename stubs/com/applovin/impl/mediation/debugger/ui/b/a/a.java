// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.b.a.a (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.b.a;

public class a extends com.applovin.impl.mediation.debugger.ui.d.c {
    public final Object network;

    public a(b itemType, Object network) {
        super(itemType);
        this.network = network;
    }

    public Object f() {
        return network;
    }
}
