// Stand-in for the SDK class com.applovin.impl.c.i_2 (only the members the callers use).
package com.applovin.impl.c;

public class i_2 {
    public static class a {
    }
}
