// Stand-in for the SDK class com.applovin.impl.sdk.utils.n_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class n_2 {
    public String a;

    public String a() {
        return a;
    }
}
