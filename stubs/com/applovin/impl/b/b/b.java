// Stand-in for the SDK class com.applovin.impl.b.b.b (only the members the callers use).
package com.applovin.impl.b.b;

public class b {
    public static class a {
    }
    public static class b_2 {
        public static class a {
        }

        public Object l;

        public static <R> R values() {
            return null;
        }
    }
    public static class c {
    }
    public static class d {
    }
    public static class e {
    }

    public static boolean a(String p0, int p1) {
        return false;
    }
}
