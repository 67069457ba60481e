// Stand-in for the ad SDK's web view preload callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.webview;

public interface PreloadCallback {
    void release();
}
