// Stand-in for the SDK class com.applovin.impl.sdk.utils.k_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class k_2 {
    public interface a {
        void e();

        void f();
    }

    public final a listener;

    public k_2(com.applovin.impl.sdk.o_2 sdk, a listener) {
        this.listener = listener;
    }

    public void a() {
    }

    public void b() {
    }
}
