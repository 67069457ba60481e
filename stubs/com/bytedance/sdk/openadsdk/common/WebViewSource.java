// Stand-in for the ad SDK class WebViewSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.common;

public class WebViewSource {
    public WebViewSource() { }
    public WebViewSource(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, java.lang.String p2) { }
    public com.bytedance.sdk.component.widget.SSWebView getWebView() { return null; }
    public void onSwipeDown() { }
    public void onSwipeUp() { }
}
