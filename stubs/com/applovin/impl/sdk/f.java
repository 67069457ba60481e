// Stand-in for the SDK class com.applovin.impl.sdk.f (only the members the callers use).
package com.applovin.impl.sdk;

public class f {
    public static Object a() {
        return null;
    }
}
