// Stand-in for the SDK class com.applovin.impl.sdk.network.c (only the members the callers use).
package com.applovin.impl.sdk.network;

public class c<T> {
    public static <R> R a(com.applovin.impl.sdk.o_2 p0) {
        return null;
    }

    public static <R> R a(Object p0) {
        return null;
    }
}
