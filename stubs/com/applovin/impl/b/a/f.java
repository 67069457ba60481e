// Stand-in for the SDK class com.applovin.impl.b.a.f (only the members the callers use).
package com.applovin.impl.b.a;

public class f {
    public static class a {
    }
}
