// Stand-in for the ad SDK class WebViewUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class WebViewUtils {
    public static void evaluateJavascript(android.webkit.WebView p0, java.lang.String p1) { }
    public static void load(java.lang.Object p0, java.lang.String p1) { }
}
