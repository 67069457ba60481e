// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.a_2 (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public abstract class a_2 extends android.app.Activity {
    public abstract com.applovin.impl.sdk.o_2 getSdk();
}
