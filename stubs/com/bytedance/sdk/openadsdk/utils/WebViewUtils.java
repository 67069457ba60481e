// Stand-in for the ad SDK class WebViewUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class WebViewUtils {
    public static void loadUrl(com.bytedance.sdk.component.widget.SSWebView p0, java.lang.String p1) { }
}
