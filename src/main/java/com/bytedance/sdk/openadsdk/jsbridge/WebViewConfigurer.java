/*
 * Prepares a WebView for content. configureWebView first removes three named JavaScript
 * interfaces, then applies settings: JavaScript and DOM storage on, zoom and file access off, a
 * layer type chosen by API level, and mixed content in compatibility mode. Calls that may throw
 * are wrapped so a failure is logged through the jsbridge Logger and the rest of the setup
 * continues.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import text.StringDecoder;

/**
 * WebView 配置助手
 */
public class WebViewConfigurer {
    public static void applySettings(WebSettings settings) {
        try {
            // Lets media play without a user tap on API 17 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    public static void configureWebView(WebView webView) {
        removeJavascriptInterfaces(webView);
        WebSettings settings = webView.getSettings();
        // Runs before the null check, so a null settings object only causes a logged exception
        // inside applySettings before this method returns.
        applySettings(settings);
        if (settings == null) {
            return;
        }
        boolean isUseNewSetLayer = false;
        // From API 28 the view gets a hardware layer. On API 11 to 27 the layer type is set to
        // none, which drops any layer set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isUseNewSetLayer = true;
        }
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        try {
            settings.setSupportZoom(false);
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Turns off direct file access here; from API 16, access from file URLs to other files or
        // origins is turned off too.
        settings.setAllowFileAccess(false);
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setSavePassword(false);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !isUseNewSetLayer) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isUseNewSetLayer) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
