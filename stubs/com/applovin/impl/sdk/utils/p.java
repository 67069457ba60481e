// Stand-in for the SDK class com.applovin.impl.sdk.utils.p (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class p {
    public final StringBuilder text = new StringBuilder();

    public p b(String line) {
        text.append(line).append('\n');
        return this;
    }

    public p a(String line) {
        return b(line);
    }

    public p a(String key, Object value) {
        return b(key + value);
    }

    public p a(com.applovin.impl.a.a.a.a ad) {
        return this;
    }

    public p a(com.applovin.impl.sdk.o_2 sdk) {
        return this;
    }

    public p a(com.applovin.impl.sdk.ad.e ad) {
        return this;
    }

    public p b(com.applovin.impl.sdk.ad.e ad) {
        return this;
    }

    public p a(com.applovin.impl.mediation.a.a ad) {
        return this;
    }

    public p a(android.os.Bundle bundle) {
        return this;
    }

    public String f() {
        return text.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
