// Stand-in for the SDK class com.applovin.impl.sdk.utils.p (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class p {
    public void b(String p0) {
    }

    public <R> R a(String p0) {
        return null;
    }

    public <R> R a(String p0, String p1) {
        return null;
    }

    public <R> R a(com.applovin.impl.a.a.a.a p0) {
        return null;
    }

    public <R> R a(com.applovin.impl.sdk.o_2 p0) {
        return null;
    }

    public <R> R f() {
        return null;
    }
}
