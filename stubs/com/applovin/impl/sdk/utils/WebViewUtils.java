// Stand-in for the SDK class com.applovin.impl.sdk.utils.WebViewUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class WebViewUtils {
    public static void destroy(com.applovin.impl.adview.AdWebView p0) {
    }
}
