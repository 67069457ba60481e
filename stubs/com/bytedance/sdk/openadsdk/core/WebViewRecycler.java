// Stand-in for the ad SDK's web view recycler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class WebViewRecycler {
    public static void recycle(android.webkit.WebView p0) { }
}
