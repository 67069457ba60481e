// Stand-in for the SDK class com.applovin.impl.mediation.debugger.c.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.c;

public class c extends com.applovin.impl.sdk.e.d {
    public c(com.applovin.impl.mediation.debugger.DebuggerController controller, com.applovin.impl.sdk.o_2 sdk) {
        super("", sdk);
    }

    @Override
    public void run() {
    }
}
