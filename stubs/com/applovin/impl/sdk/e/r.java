// Stand-in for the SDK class com.applovin.impl.sdk.e.r (only the members the callers use).
package com.applovin.impl.sdk.e;

public class r {
    public static class b {
    }
}
