// Stand-in for the SDK class com.applovin.exoplayer2.ui.h_2 (only the members the callers use).
package com.applovin.exoplayer2.ui;

public class h_2 {
    public static class b {
        public int a;

        public static int a(b first, b second) {
            return Integer.compare(second.a, first.a);
        }

        public static int b(b first, b second) {
            return Integer.compare(first.a, second.a);
        }
    }
}
