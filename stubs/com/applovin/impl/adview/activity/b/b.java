// Stand-in for the SDK class com.applovin.impl.adview.activity.b.b (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class b {
    public static Object a;
}
