// Stand-in for the SDK class com.applovin.impl.sdk.utils.r (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class r {
    public enum a {
        a, b;

        public int a() {
            return ordinal();
        }

        public static a a(int value) {
            return values()[value];
        }
    }
}
