// Stand-in for the ad SDK class WebViewActionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public interface WebViewActionListener {
    void onWebViewPause() ;
    void onWebViewRefresh() ;
}
