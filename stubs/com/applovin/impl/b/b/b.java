// Stand-in for the SDK class com.applovin.impl.b.b.b (only the members the callers use).
package com.applovin.impl.b.b;

public class b {
    public static class a {
    }
    public static class b_2 {
        public static class a {
        }
    }
    public static class c {
    }
    public static class d {
    }
    public static class e {
    }
}
