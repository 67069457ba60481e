// Stand-in for the SDK class com.applovin.impl.sdk.e.aa (only the members the callers use).
package com.applovin.impl.sdk.e;

public class aa {
    public <R> R c(String p0) {
        return null;
    }

    public <R> R a(String p0) {
        return null;
    }

    public <R> R b(String p0) {
        return null;
    }

    public <R> R d() {
        return null;
    }
}
