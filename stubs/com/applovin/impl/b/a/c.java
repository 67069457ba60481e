// Stand-in for the SDK class com.applovin.impl.b.a.c (only the members the callers use).
package com.applovin.impl.b.a;

public class c {
    public static class a {
    }
}
