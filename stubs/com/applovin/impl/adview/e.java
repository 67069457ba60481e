// Stand-in for the SDK class com.applovin.impl.adview.e (only the members the callers use).
package com.applovin.impl.adview;

public class e extends android.webkit.WebViewClient {
    public e(Object controller, com.applovin.impl.sdk.o_2 sdk) {
    }

    public boolean a(android.webkit.WebView view, String url) {
        return false;
    }
}
