// Stand-in for the SDK class com.applovin.impl.sdk.utils.k_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class k_2 {
    public interface a {
    }

    public void a() {
    }

    public void b() {
    }
}
