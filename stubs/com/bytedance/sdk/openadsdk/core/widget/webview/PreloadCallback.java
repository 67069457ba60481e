// Stand-in for the ad SDK class PreloadCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget.webview;

public interface PreloadCallback {
    void release() ;
}
