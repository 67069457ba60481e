// Stand-in for the SDK class com.applovin.impl.sdk.utils.w (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class w {
    public static int c(String first, String second) {
        return first.compareTo(second);
    }
}
