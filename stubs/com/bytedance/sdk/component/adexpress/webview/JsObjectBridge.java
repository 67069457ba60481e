// Stand-in for the ad SDK class JsObjectBridge (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.webview;

public class JsObjectBridge {
    public JsObjectBridge() { }
    public JsObjectBridge(com.bytedance.sdk.component.bridge.WebViewBridge p0) { }
    public void setBridge(Object p0) { }
    public void setBridge(com.bytedance.sdk.component.bridge.WebViewBridge p0) { }
}
