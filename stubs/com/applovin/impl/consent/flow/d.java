// Stand-in for the SDK class com.applovin.impl.consent.flow.d (only the members the callers use).
package com.applovin.impl.consent.flow;

public class d {
    public static Object r;

    public static Object q;
}
