/*
 * Builder that collects a few WebView options and writes them into a WebView's WebSettings and
 * layer type in apply. Instances come from create, are adjusted with the chained setters, and
 * apply is called last. AdWebViewClient re-applies one at page starts and WebViewPreloader once
 * per preloaded view. apply first removes three JavaScript interfaces. It then sets fixed values
 * for JavaScript, overview mode, wide viewport, DOM storage, file access and password saving, and
 * takes zoom and hardware layering from the fields.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger;

import java.lang.ref.WeakReference;

import text.StringDecoder;

public class WebViewSettings {
    // 启用JavaScript
    public final boolean javaScriptEnabled = true;
    // 支持缩放功能
    public boolean supportZoom = true;
    // 加载时使用概览模式
    public final boolean loadWithOverviewMode = true;
    // 禁用密码保存功能
    public final boolean allowPasswordSave = false;
    // 启用宽视口
    public final boolean wideViewPort = true;
    public boolean hardwareAccelerated = true;
    /**
     * Held weakly so a settings object does not keep its context alive; apply does nothing once
     * that context has been collected.
     */
    public final WeakReference<Context> contextRef;

    public WebViewSettings(Context context) {
        // 使用弱引用持有Context
        contextRef = new WeakReference<>(context);
    }

    public static WebViewSettings create(Context context) {
        return new WebViewSettings(context);
    }

    public WebViewSettings setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        try {
            // Each removal uses a decoded interface name. One failure skips the remaining removals
            // and is only logged.
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        } catch (Throwable t) {
            Logger.warn(t.toString());
        }
    }

    public WebViewSettings setHardwareAccelerated(boolean enabled) {
        this.hardwareAccelerated = enabled;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        if (webView == null || contextRef.get() == null) {
            return;
        }

        // 移除可能存在的JavaScript接口
        removeJavascriptInterfaces(webView);

        WebSettings settings = webView.getSettings();
        // 播放媒体不需要用户手势
        disableMediaGesture(settings);

        // This check comes after disableMediaGesture, whose catch absorbs the exception that a
        // null settings would cause there.
        if (settings == null) {
            return;
        }

        // 启用JavaScript
        try {
            settings.setJavaScriptEnabled(javaScriptEnabled);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), e.getMessage());
        }

        // 根据配置设置缩放支持
        try {
            // Turning zoom off only clears zoom support; the built-in zoom controls keep whatever
            // value they had.
            if (supportZoom) {
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
            } else {
                settings.setSupportZoom(false);
            }
        } catch (Throwable t) {
            Logger.error(StringDecoder.decode(""), t.getMessage());
        }

        settings.setLoadWithOverviewMode(loadWithOverviewMode);
        settings.setUseWideViewPort(wideViewPort);

        // 启用DOM存储，支持本地存储
        settings.setDomStorageEnabled(true);
        // 禁用文件访问
        settings.setAllowFileAccess(false);
        // 不阻止网络图片加载
        settings.setBlockNetworkImage(false);

        // 禁用密码保存
        settings.setSavePassword(allowPasswordSave);

        // 根据配置设置硬件加速
        try {
            // LAYER_TYPE_NONE drops any explicit layer rather than forcing software rendering.
            if (hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        } catch (Throwable t) {
            Logger.error(StringDecoder.decode(""), t.getMessage());
        }
    }

    private void disableMediaGesture(WebSettings webSettings) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable t) {
            Logger.warn(t.toString());
        }
    }


    public boolean cacheEnabled = true;
    public boolean databaseEnabled = true;

    public WebViewSettings setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public WebViewSettings setDatabaseEnabled(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
        return this;
    }
}
