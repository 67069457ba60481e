/*
 * Warms up WebViews in the background, one at a time, by loading the cached page URL from
 * WebResourceCache into a new SSWebView wired to a JsBridge. The bridge receives this object as
 * its PreloadCallback. When release is called, the WebView goes back to WebViewPool, and the next
 * preload starts while the configured count has not run out. The loads therefore run as a chain,
 * not in parallel. Only the latest WebView and bridge are kept in fields, and the shared instance
 * comes from getInstance.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.cache2.WebResourceCache;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.utils.UserAgentUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

import text.StringDecoder;

/**
 * WebView预加载管理器，负责预加载WebView实例
 */
public class WebViewPreloader implements PreloadCallback {
    // 单例实例（使用volatile保证多线程可见性）
    public static volatile WebViewPreloader instance;

    // WebView组件
    public SSWebView webView;
    /**
     * Bridge for the current preload; replaced on each preload call.
     */
    public JsBridge loader;

    // 待预加载数量计数器（原子操作保证线程安全）
    public AtomicInteger remainingLoads;

    /**
     * 预加载回调完成后释放资源
     * 步骤：
     * 1. 将WebView归还到缓存池
     * 2. 减少剩余加载计数
     * 3. 如果还有剩余加载则继续预加载
     */
    @Override
    public void release() {
        // Returns the WebView from the most recent preload, since preload overwrites the field
        // each time.
        com.bytedance.sdk.component.adexpress.webview.WebViewPool.getInstance().release(webView);

        Logger.debug(StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), remainingLoads.get()});
        // With a configured count of 2, the first release leaves 1 and starts another preload. The
        // second leaves 0 and the chain stops, giving two loads after the initial preload call.
        remainingLoads.decrementAndGet();
        if (remainingLoads.get() != 0) {
            preload();
        }
    }

    /**
     * The count is read once here, so later settings changes do not affect an existing instance.
     */
    public WebViewPreloader() {
        // 初始化待预加载数量（从配置获取）
        remainingLoads = new AtomicInteger(AdSdkManager.getSettings().getWebViewPreloadCount());
    }

    /**
     * 获取单例实例（双重检查锁定模式）
     * 线程安全，延迟初始化
     */
    public static WebViewPreloader getInstance() {
        if (instance == null) {
            // The lock is the pool class's monitor, so creation is serialized with any other code
            // that synchronizes on that class.
            synchronized (com.bytedance.sdk.component.adexpress.webview.WebViewPool.class) {
                if (instance == null) {
                    instance = new com.bytedance.sdk.openadsdk.core.widget.webview.WebViewPreloader();
                }
            }
        }
        return instance;
    }


    /**
     * 执行预加载
     * 1. 使用MutableContextWrapper包装上下文
     * 2. 创建WebView并设置基础配置
     * 3. 绑定JS桥接并加载URL
     */
    public void preload() {
        Logger.debug(StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), remainingLoads.get()});
        // 获取预加载URL并创建WebView
        String url = WebResourceCache.getCurrentVersion();
        // With no cached URL, or if the WebView cannot be built, nothing loads and no release
        // follows. The chain ends and remainingLoads keeps its value.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // 使用MutableContextWrapper包装上下文
            webView = new SSWebView(new MutableContextWrapper(AdSdkManager.getContext()));
        } catch (Exception e) {
            return;
        }
        // 检查WebView是否初始化成功
        if (webView.getWebView() == null) {
            return;
        }
        // 设置WebViewClient处理渲染进程崩溃
        webView.setWebViewClient(new SSWebView.BaseWebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // 返回true表示已处理渲染进程崩溃
                return true;
            }
        });

        // 配置WebView（启用JavaScript、缩放、存储等）
        configureWebView(webView);

        // A query parameter whose name and value are decoded constants is appended to the cached
        // URL.
        Uri uri = Uri.parse(url).buildUpon().appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
                .build();

        loader = new JsBridge(AdSdkManager.getContext());
        // Registering this object as the preload callback is what connects the bridge to release.
        loader.setWebView(webView).setPreloadCallback(this).setOwnerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The pool's listener is bound only from API 17.
            com.bytedance.sdk.component.adexpress.webview.WebViewPool.getInstance().bindListener(webView, loader);
        }
        webView.loadPage(uri.toString());
    }


    /**
     * 配置WebView的基础设置
     * 1. 启用JavaScript支持
     * 2. 设置缩放支持
     * 3. 配置资源加载模式
     */
    private void configureWebView(SSWebView webView) {
        if (webView == null || webView.getWebView() == null) {
            return;
        }

        // Hardware layers are turned off for background WebViews. If any setter throws, the
        // remaining ones are skipped and the error is only logged.
        try {
            // 应用通用的WebView设置
            WebViewSettings.create(AdSdkManager.getContext()).setHardwareAccelerated(false).apply(webView.getWebView());

            // 设置WebView基础属性
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setSettingsEnabled(true);
            webView.applyDefaultSettings();

            webView.setUserAgentString(UserAgentUtils.getUserAgent(webView.getWebView(), 5601));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setJavaScriptEnabled(true);
            webView.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setDomStorageEnabled(true);
            webView.setDatabaseEnabled(true);
            webView.setAppCacheEnabled(true);
            webView.setAllowFileAccess(false);
            webView.setSupportZoom(true);
            webView.setBuiltInZoomControls(true);
            webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.setUseWideViewPort(true);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), e.toString());
        }
    }

}
