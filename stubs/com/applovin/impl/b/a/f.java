// Stand-in for the SDK class com.applovin.impl.b.a.f (only the members the callers use).
package com.applovin.impl.b.a;

public class f {
    public static class a {
    }

    public com.applovin.impl.b.a.d c() {
        return null;
    }

    public Object b() {
        return null;
    }

    public CharSequence a() {
        return null;
    }
}
