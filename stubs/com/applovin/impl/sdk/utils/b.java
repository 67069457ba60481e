// Stand-in for the SDK class com.applovin.impl.sdk.utils.b (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class b {
    public static boolean a(android.app.Activity p0) {
        return false;
    }
}
