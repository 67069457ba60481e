// Stand-in for the SDK class com.applovin.impl.tracking.l_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class l_2 {
    public static Object a;
}
