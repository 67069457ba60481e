// Stand-in for the SDK class com.applovin.impl.sdk.q (only the members the callers use).
package com.applovin.impl.sdk;

public class q {
    public java.util.Map<String,Object> b() {
        return null;
    }

    public java.util.Map<String,Object> e() {
        return null;
    }
}
