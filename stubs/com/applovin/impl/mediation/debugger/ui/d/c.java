// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

public class c {
    public static Object b;
}
