// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.item.Type (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.item;

public class Type {
    public static Object TOGGLE;

    public static Object NETWORK;
}
