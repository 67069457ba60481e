// Stand-in for the SDK class com.applovin.impl.sdk.s (only the members the callers use).
package com.applovin.impl.sdk;

public class s {
    public static class a {
        public static Object b;
    }
}
