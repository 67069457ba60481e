// Stand-in for the SDK class com.applovin.impl.sdk.task.c (only the members the callers use).
package com.applovin.impl.sdk.task;

public class c {
    public static class a {
    }

    public static <R> R a(com.applovin.impl.sdk.o_2 p0) {
        return null;
    }

    public static <R> R a(Object p0) {
        return null;
    }
}
