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
        public void onReady() { }
    }
    public static class Request {
        public Object action;
        public java.lang.String eventName;
        public org.json.JSONObject params;
    }
    public boolean isInitialized() { return false; }
    public JsBridge setAdModel(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public void setLifecycleListener(com.bytedance.sdk.openadsdk.component.reward.controller.RewardWebPageController.WebViewLifecycleCallback p0) { }
    public void setLandingFlag(boolean p0) { }
    public void setInteractionCallback(com.bytedance.sdk.openadsdk.component.reward.controller2.RewardVideoController p0) { }
    public JsBridge setAdId(java.lang.String adId) { return this; }
    public JsBridge setLogExtra(java.lang.String logExtra) { return this; }
    public JsBridge setAdType(int adType) { return this; }
    public JsBridge setViewSizeSupplier(com.bytedance.sdk.openadsdk.audio.ViewSizeSupplier supplier) { return this; }
    public JsBridge setSlotId(java.lang.String slotId) { return this; }
    public JsBridge setContainerView(android.view.View view) { return this; }
    public JsBridge setPageUrl(java.lang.String url) { return this; }
    public JsBridge setExtraParams(java.util.Map<java.lang.String, java.lang.Object> params) { return this; }
    public JsBridge setEventListener(com.bytedance.sdk.openadsdk.report.listener.PageEventListener listener) { return this; }
    public JsBridge setActionCallback(com.bytedance.sdk.openadsdk.core.widget.ActionCallback callback) { return this; }
    public JsBridge setReadyListener(BridgeReadyListener listener) { return this; }
    public JsBridge setClickView(android.view.View view) { return this; }
    public JsBridge setDownloadHelper(com.bytedance.sdk.openadsdk.component.reward.controller.DownloadHelper helper) { return this; }
    public JsBridge setMessageHandler(com.bytedance.sdk.openadsdk.audio.JsMessageHandler handler) { return this; }
    public JsBridge setBridgeDelegate(java.lang.Object delegate) { return this; }
    public JsBridge setWebActionListener(com.bytedance.sdk.openadsdk.audio.WebActionListener listener) { return this; }
    public void setClosed(boolean p0) { }
    public com.bytedance.sdk.component.bridge.WebBridgeLoader getBridgeLoader() { return null; }
}
