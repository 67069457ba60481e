// Stand-in for the SDK class com.applovin.impl.sdk.utils.r (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class r {
    public static class a {
        public static class b {
        }
    }
}
