// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.Type (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class Type {
    public static Object TEXT;
}
