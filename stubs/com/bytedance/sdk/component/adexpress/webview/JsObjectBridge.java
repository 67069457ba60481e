// Stand-in for the ad SDK class JsObjectBridge (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.webview;

public class JsObjectBridge {
    public JsObjectBridge() { }
    public void setBridge(Object p0) { }
}
