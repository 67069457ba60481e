// Stand-in for the SDK class com.applovin.impl.sdk.utils.z (only the members the callers use): releases a web view.
package com.applovin.impl.sdk.utils;

public class z {
    public static void a(android.webkit.WebView webView) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
