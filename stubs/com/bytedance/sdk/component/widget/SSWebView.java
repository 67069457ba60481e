// Stand-in for the ad SDK class SSWebView (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.widget;

public class SSWebView extends android.view.View {
    public SSWebView(android.content.Context p0, boolean p1) { super(p0); }
    public SSWebView(android.content.MutableContextWrapper p0) { super((android.content.Context) null); }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webview.ListenerBridge p0, java.lang.String p1) { }
    public void applyDefaultSettings() { }
    public void clearWebState() { }
    public void destroyWebView() { }
    public long getLandingPageClickBegin() { return 0L; }
    public long getLandingPageClickEnd() { return 0L; }
    public String getUrl() { return null; }
    public android.view.ViewTreeObserver getViewTreeObserver() { return null; }
    public int getVisibility() { return 0; }
    public android.webkit.WebView getWebView() { return null; }
    public int hashCode() { return 0; }
    public void initWebView() { }
    public void loadPage(java.lang.String p0) { }
    public void loadPageUrl(java.lang.String p0) { }
    public void loadUrl(java.lang.String p0) { }
    public void onResume() { }
    public void pauseWebView() { }
    public void prepareLoad() { }
    public void refreshWebView() { }
    public void removeAllViews() { }
    public void resetContent(java.lang.String p0) { }
    public void resumeWebView() { }
    public void setAllowFileAccess(boolean p0) { }
    public void setAppCacheEnabled(boolean p0) { }
    public void setBackgroundColor(int p0) { }
    public void setBuiltInZoomControls(boolean p0) { }
    public void setDatabaseEnabled(boolean p0) { }
    public void setDefaultFontSize(int p0) { }
    public void setDefaultTextEncodingName(java.lang.String p0) { }
    public void setDisplayZoomControls(boolean p0) { }
    public void setDomStorageEnabled(boolean p0) { }
    public void setDownloadListener(Object p0) { }
    public void setDownloadListener(android.webkit.DownloadListener p0) { }
    public void setHorizontalScrollBarEnabled(boolean p0) { }
    public void setId(java.lang.Object p0) { }
    public void setIsPreventTouchEvent(boolean p0) { }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean p0) { }
    public void setJavaScriptEnabled(boolean p0) { }
    public void setLandingPage(boolean p0) { }
    public void setLandingPageClickBegin(long p0) { }
    public void setLandingPageClickEnd(long p0) { }
    public void setLayerType(int p0, Object p1) { }
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setLoadWithOverviewMode(boolean p0) { }
    public void setMaterialMeta(java.lang.Object p0) { }
    public void setMixedContentMode(int p0) { }
    public void setRecycler(boolean p0) { }
    public void setSettingsEnabled(boolean p0) { }
    public void setSupportZoom(boolean p0) { }
    public void setTag(Object p0) { }
    public void setUseWideViewPort(boolean p0) { }
    public void setUserAgentString(java.lang.Object p0) { }
    public void setVerticalScrollBarEnabled(boolean p0) { }
    public void setVisibility(int p0) { }
    public void setWebChromeClient(Object p0) { }
    public void setWebViewClient(com.bytedance.sdk.component.widget.SSWebView.BaseWebViewClient p0) { }
    public void stopWebView() { }
    public static class BaseWebViewClient {
        public void onLoadResource(android.webkit.WebView p0, java.lang.String p1) { }
        public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) { }
        public void onPageStarted(android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2) { }
        public void onReceivedError(android.webkit.WebView p0, android.webkit.WebResourceRequest p1, android.webkit.WebResourceError p2) { }
        public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) { }
        public void onReceivedHttpError(android.webkit.WebView p0, android.webkit.WebResourceRequest p1, android.webkit.WebResourceResponse p2) { }
        public void onReceivedSslError(android.webkit.WebView webView, android.webkit.SslErrorHandler handler, android.net.http.SslError error) { }
        public boolean onRenderProcessGone(android.webkit.WebView p0, android.webkit.RenderProcessGoneDetail p1) { return false; }
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView p0, android.webkit.WebResourceRequest p1) { return null; }
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView p0, java.lang.String p1) { return null; }
        public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) { return false; }
    }
}
