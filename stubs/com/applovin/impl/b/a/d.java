// Stand-in for the SDK class com.applovin.impl.b.a.d (only the members the callers use).
package com.applovin.impl.b.a;

public class d {
    public static class a {
    }
}
