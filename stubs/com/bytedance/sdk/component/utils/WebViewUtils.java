// Stand-in for the ad SDK's WebView script helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewUtils {
    public static void evaluateJavascript(android.webkit.WebView webView, String script) { }
}
