// Stand-in for the ad SDK class JsBridge (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class JsBridge extends com.bytedance.sdk.component.adexpress.webview.WebViewEventListener {
    public JsBridge() { }
    public JsBridge(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0) { }
    public void destroy() { }
    public void dismiss() { }
    public com.bytedance.sdk.openadsdk.core.model.AdModel getAdModel() { return null; }
    public Object handleAdRequest(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.audio.AudioCallback p1) { return null; }
    public void handleData(org.json.JSONObject p0) { }
    public org.json.JSONObject handleRequest(com.bytedance.sdk.openadsdk.core.JsBridge.Request p0, int p1) { return null; }
    public void onPause() { }
    public void onResume() { }
    public void sendEvent(java.lang.String p0, Object p1) { }
    public void sendEvent(java.lang.String p0, org.json.JSONObject p1) { }
    public void setSeekPosition(int p0) { }
    public void setVisible(boolean p0) { }
    public void stopPlayback() { }
    public com.bytedance.sdk.component.widget.SSWebView webView;
    public com.bytedance.sdk.component.widget.SSWebView ownerWebView;
    public com.bytedance.sdk.openadsdk.core.widget.webview.PreloadCallback preloadCallback;
    public JsBridge setWebView(com.bytedance.sdk.component.widget.SSWebView webView) { this.webView = webView; return this; }
    public JsBridge setPreloadCallback(com.bytedance.sdk.openadsdk.core.widget.webview.PreloadCallback preloadCallback) { this.preloadCallback = preloadCallback; return this; }
    public JsBridge setOwnerWebView(com.bytedance.sdk.component.widget.SSWebView ownerWebView) { this.ownerWebView = ownerWebView; return this; }
    public boolean isBlockingNavigation() { return false; }
    public void updateConfig(org.json.JSONObject p0) { }
    public static class BridgeReadyListener {
    }
    public static class Request {
        public Object action;
        public java.lang.String eventName;
        public org.json.JSONObject params;
    }
}
