// Stand-in for the SDK class com.applovin.impl.sdk.utils.z (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class z {
    public static <R> R a(com.applovin.impl.sdk.utils.w p0) {
        return null;
    }
}
