// Stand-in for the SDK class com.applovin.impl.sdk.e.c (only the members the callers use).
package com.applovin.impl.sdk.e;

public class c {
    public static class a {
    }
}
