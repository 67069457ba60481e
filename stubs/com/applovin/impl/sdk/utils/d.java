// Stand-in for the SDK class com.applovin.impl.sdk.utils.d (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class d {
    public static class a {
    }
}
