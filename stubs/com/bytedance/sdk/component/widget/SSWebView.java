// Stand-in for the ad SDK class SSWebView (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.widget;

/**
 * The empty setVisibility(int), setBackgroundColor(int) and setTag(Object) here override those of
 * android.view.View, so unlike Android's View these calls change nothing, and getTag() keeps
 * returning null. A FrameLayout.LayoutParams argument picks the empty setLayoutParams overload
 * here rather than View's, so the layout params are never applied either.
 */
public class SSWebView extends android.view.View {
    public SSWebView(android.content.Context p0, boolean p1) { super(p0); }
    public SSWebView(android.content.MutableContextWrapper p0) { super((android.content.Context) null); }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webview.ListenerBridge p0, java.lang.String p1) { }
    public void clearWebState() { }
    public android.webkit.WebView webView;
    public android.webkit.WebView getWebView() { return webView; }
    public void prepareLoad() { }
    public void loadPage(String url) { if (webView != null) webView.loadUrl(url); }
    public void destroyWebView() { }
    public String getUrl() { return null; }
    public void loadUrl(java.lang.String p0) { }
    public void onResume() { }
    public void removeAllViews() { }
    public void resetContent(java.lang.String p0) { }
    public void setAllowFileAccess(boolean p0) { }
    public void setAppCacheEnabled(boolean p0) { }
    public void setBackgroundColor(int p0) { }
    public void setBuiltInZoomControls(boolean p0) { }
    public void setDefaultFontSize(int p0) { }
    public void setDefaultTextEncodingName(java.lang.String p0) { }
    public void setDisplayZoomControls(boolean p0) { }
    public void setDomStorageEnabled(boolean p0) { }
    public void setDownloadListener(Object p0) { }
    public void setDownloadListener(android.webkit.DownloadListener p0) { }
    public void setId(java.lang.Object p0) { }
    public void setIsPreventTouchEvent(boolean p0) { }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean p0) { }
    public void setJavaScriptEnabled(boolean p0) { }
    public void setLayerType(int p0, Object p1) { }
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setLoadWithOverviewMode(boolean p0) { }
    public void setMixedContentMode(int p0) { }
    public void setRecycler(boolean p0) { }
    public void setSupportZoom(boolean p0) { }
    public void setTag(Object p0) { }
    public void setUseWideViewPort(boolean p0) { }
    public void setVisibility(int p0) { }
    public void setWebChromeClient(Object p0) { }
    public void setWebViewClient(com.bytedance.sdk.component.widget.SSWebView.BaseWebViewClient p0) { }
    public boolean settingsEnabled;
    public void setSettingsEnabled(boolean settingsEnabled) { this.settingsEnabled = settingsEnabled; }
    public void applyDefaultSettings() { }
    public void setDatabaseEnabled(boolean enabled) { if (webView != null) webView.getSettings().setDatabaseEnabled(enabled); }
    public void setUserAgentString(String userAgent) { if (webView != null) webView.getSettings().setUserAgentString(userAgent); }
    public static class BaseWebViewClient extends android.webkit.WebViewClient {
    }
    public void initWebView() { }
    public void setLandingPage(boolean p0) { }
    public long getLandingPageClickBegin() { return 0; }
    public void setLandingPageClickBegin(long p0) { }
    public long getLandingPageClickEnd() { return 0; }
    public void setLandingPageClickEnd(long p0) { }
    public void pauseWebView() { }
    public void resumeWebView() { }
    public void stopWebView() { }
    public void refreshWebView() { }
    public void setMaterialMeta(java.lang.Object p0) { }
}
