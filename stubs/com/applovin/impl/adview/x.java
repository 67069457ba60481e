// Stand-in for the SDK class com.applovin.impl.adview.x (only the members the callers use): the overlay web view's client.
package com.applovin.impl.adview;

import java.lang.ref.WeakReference;

public class x {
    public interface a {
        void a(w webView);

        void b(w webView);

        void c(w webView);

        void d(w webView);

        void a(android.net.Uri uri, w webView);
    }

    public final com.applovin.impl.sdk.o_2 sdk;
    public WeakReference<a> listener;

    public x(com.applovin.impl.sdk.o_2 sdk) {
        this.sdk = sdk;
    }

    public void a(WeakReference<a> listener) {
        this.listener = listener;
    }
}
