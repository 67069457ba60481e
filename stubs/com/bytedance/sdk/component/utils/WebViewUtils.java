// Stand-in for the ad SDK's web view helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.webkit.WebView;

public class WebViewUtils {
    public static void load(WebView webView, String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public static void evaluateJavascript(WebView webView, String script) { }
}
