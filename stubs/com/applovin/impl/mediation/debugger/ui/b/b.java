// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.b.b (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.b;

public class b {
    public static class a {
        public static class a {
        }
        public static class b {
        }
        public static class c_3 {
        }
        public static class d {
        }
    }
    public static class c {
        public static class e {
        }
        public static class f {
        }
    }
    public static class d {
        public static class a {
        }
        public static class b {
        }
        public static class c_3 {
        }
        public static class d {
        }
        public static class e {
        }
        public static class f {
        }
    }
}
