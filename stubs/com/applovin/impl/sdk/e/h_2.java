// Stand-in for the SDK class com.applovin.impl.sdk.e.h_2 (only the members the callers use).
package com.applovin.impl.sdk.e;

public class h_2 {
    public static <R> R i() {
        return null;
    }
}
