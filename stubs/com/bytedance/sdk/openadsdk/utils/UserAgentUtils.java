// Stand-in for the ad SDK's bridge URI handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class UserAgentUtils {
    public static void handleBridgeUri(android.net.Uri uri, com.bytedance.sdk.openadsdk.core.JsBridge bridge) { }
    public static String getUserAgent(android.webkit.WebView webView, int sdkVersion) { return webView.getSettings().getUserAgentString(); }
    public static String buildUserAgent(android.webkit.WebView p0, int p1) { return null; }
}
