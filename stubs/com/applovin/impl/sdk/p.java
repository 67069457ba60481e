// Stand-in for the SDK class com.applovin.impl.sdk.p (only the members the callers use).
package com.applovin.impl.sdk;

public class p {
    public java.util.Map<String,Object> d() {
        return null;
    }

    public java.util.Map<String,Object> h() {
        return null;
    }
}
