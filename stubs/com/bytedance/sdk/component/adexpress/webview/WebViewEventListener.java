// Stand-in for the ad SDK class WebViewEventListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.webview;

public class WebViewEventListener {
}
