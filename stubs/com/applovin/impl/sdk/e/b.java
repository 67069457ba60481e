// Stand-in for the SDK class com.applovin.impl.sdk.e.b (only the members the callers use).
package com.applovin.impl.sdk.e;

public class b {
    public static class a {
    }
}
