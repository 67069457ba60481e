// Stand-in for the SDK class com.applovin.impl.tracking.n_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class n_2 {
    public static class a {
        public static class c_3 {
        }
    }
}
