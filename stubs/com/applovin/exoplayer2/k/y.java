// Stand-in for the SDK class com.applovin.exoplayer2.k.y (only the members the callers use).
package com.applovin.exoplayer2.k;

public class y {
    public static class a {
        public int a;
    }

    public static int a(a first, a second) {
        return Integer.compare(first.a, second.a);
    }

    public static int b(a first, a second) {
        return Integer.compare(second.a, first.a);
    }
}
