// Stand-in for the ad SDK class ListenerBridge (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.webview;

public class ListenerBridge {
    public ListenerBridge() { }
    public ListenerBridge(com.bytedance.sdk.component.adexpress.webview.WebViewEventListener p0) { }
    public void setListener(Object p0) { }
    public void setListener(com.bytedance.sdk.component.adexpress.webview.WebViewEventListener p0) { }
}
