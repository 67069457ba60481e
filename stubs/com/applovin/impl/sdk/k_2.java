// Stand-in for the SDK class com.applovin.impl.sdk.k_2 (only the members the callers use): overlay click helper.
package com.applovin.impl.sdk;

public class k_2 {
    public interface a {
        void a(android.view.View view);
    }

    public final o_2 sdk;
    public android.view.View view;
    public a listener;

    public k_2(o_2 sdk) {
        this.sdk = sdk;
    }

    public void a() {
        view = null;
        listener = null;
    }

    public void a(android.view.View view, a listener) {
        this.view = view;
        this.listener = listener;
    }
}
