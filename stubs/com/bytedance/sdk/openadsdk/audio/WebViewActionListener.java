// Stand-in for the ad SDK's web view action listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public interface WebViewActionListener {
    void onWebViewPause();

    void onWebViewRefresh();
}
