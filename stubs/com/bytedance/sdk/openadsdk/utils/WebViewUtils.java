// Stand-in for the ad SDK's web view helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class WebViewUtils {
    public static void loadUrl(com.bytedance.sdk.component.widget.SSWebView p0, java.lang.String p1) { }
}
