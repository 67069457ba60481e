// Stand-in for the SDK class com.applovin.impl.sdk.utils.aa (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class aa {
    public String c() {
        return null;
    }

    public <R> R b() {
        return null;
    }

    public com.applovin.impl.sdk.utils.aa b(String p0) {
        return null;
    }

    public java.util.List<com.applovin.impl.sdk.utils.aa> a(String p0) {
        return null;
    }

    public com.applovin.impl.sdk.utils.aa c(String p0) {
        return null;
    }

    public static Object a;
}
