// Stand-in for the ad SDK's web view source (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.common;

public class WebViewSource {
    public WebViewSource(android.content.Context context, com.bytedance.sdk.openadsdk.core.model.AdModel ad, String tag) {
    }

    public com.bytedance.sdk.component.widget.SSWebView getWebView() { return null; }
    public void onSwipeDown() { }
    public void onSwipeUp() { }
    public android.view.View getClickTarget() { return null; }
    public android.view.View getView() { return null; }
}
