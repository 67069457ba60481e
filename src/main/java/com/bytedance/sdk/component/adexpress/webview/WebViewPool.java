/*
 * Keeps a process-wide singleton list of idle SSWebViews for reuse, capped by poolSize. acquire
 * hands out the first idle view after pointing its MutableContextWrapper at the caller's context.
 * release resets settings and content and clears the bound listener; recycle then puts the view
 * back under AdConfig's context, or destroys it when the pool is full. Two maps keyed by WebView
 * hashCode hold one ListenerBridge and one JsObjectBridge per view, so reuse retargets the
 * existing object. Pooled views need a MutableContextWrapper context, since acquire and recycle
 * cast to it.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.cache.CacheHolder;
import com.bytedance.sdk.component.adexpress.cache.ConfigCache;
import com.bytedance.sdk.component.adexpress.util.TemplateUtils;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.widget.SSWebView;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {

    // WebView 容器资源池大小
    public static int poolSize = 10;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built pool.
     */
    public static volatile WebViewPool instance;

    /**
     * Taken only by setMaxPoolSize when writing poolSize.
     */
    public static final byte[] LOCK = new byte[0];

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    //空闲WebView集合
    public List<SSWebView> idlePool = new ArrayList<>();

    /**
     * One ListenerBridge per view hashCode; bindListener retargets it and unbindListener clears
     * its listener.
     */
    public Map<Integer, ListenerBridge> bridgeListeners = new HashMap<>();

    public Map<Integer, JsObjectBridge> jsInterfaces = new HashMap<>();

    /**
     * Overwrites the static poolSize with the configured maximum whenever a ConfigCache exists, so
     * the first getInstance call sets the cap.
     */
    public WebViewPool() {
        ConfigCache configCache = CacheHolder.getInstance().getConfigCache();
        if (configCache != null) {
            poolSize = configCache.getMaxPoolSize();
        }
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Drops clients, child views and web state, then reapplies one fixed settings profile
     * (JavaScript and DOM storage on, zoom off, wide viewport, font size 16). Each borrower
     * therefore starts from the same settings whatever the previous one changed.
     */
    private void resetWebView(SSWebView webView) {
        webView.removeAllViews();
        webView.clearWebState();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setDownloadListener(null);
        webView.setJavaScriptEnabled(true);
        webView.setAppCacheEnabled(false);
        webView.setSupportZoom(false);
        webView.setUseWideViewPort(true);
        webView.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDomStorageEnabled(true);
        webView.setBuiltInZoomControls(false);
        webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setLoadWithOverviewMode(false);
        webView.setDefaultTextEncodingName(StringDecoder.decode(""));
        webView.setDefaultFontSize(16);
    }

    /**
     * 从WebView池中获取WebView,如果池子为空，返回空
     */
    public SSWebView acquire(Context context, String key) {
        // getPoolSize counts idle views, not capacity; an empty pool returns null so the caller
        // builds its own view.
        if (getPoolSize() <= 0) {
            return null;
        }
        // Dynamic-template keys need at least two idle views; with exactly one, null is returned
        // and that view stays idle.
        if (TemplateUtils.isDynamic(key)) {
            if (getPoolSize() <= 1) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), getPoolSize());
                return null;
            }
        }
        // Takes the front view. It leaves the list before the context swap, so if that swap
        // throws, the view is out of the pool and null is returned.
        SSWebView webView = idlePool.remove(0);
        if (webView == null) {
            return null;
        }
        try {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            // Marks the view as in use; recycle sets the flag back to true.
            webView.setRecycler(false);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), getPoolSize());
        } catch (Exception e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), getPoolSize());
            return null;
        }
        return webView;
    }

    /**
     * 释放WebView到资源池中
     *
     * @param webView webView容器
     */
    @UiThread
    public void release(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Settings are reset, then content, then the listener is unbound (which resets content
        // again); recycle finally chooses between pooling and destroying.
        resetWebView(webView);
        webView.resetContent(StringDecoder.decode(""));
        unbindListener(webView);

        recycle(webView);
    }

    /**
     * 销毁webView，当webView不能再复用或者创建WebView超过池子容量
     *
     * @param webView webView
     * @return 是否销毁
     */
    public boolean destroyWebView(SSWebView webView) {
        if (webView == null) {
            return false;
        }
        Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));

        try {
            // The base context is pointed at the application context before destroying, so the
            // view no longer refers to an Activity. Failures are only logged, and true is returned
            // for every non-null view.
            Context context = webView.getContext();
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
            }
            webView.destroyWebView();

        } catch (Exception e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
        }
        return true;
    }

    public void recycle(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // A view that is already idle is not added a second time.
        if (idlePool.contains(webView)) {
            return;
        }
        // With a full pool the view is destroyed instead, after the same context swap as
        // destroyWebView. For example, with poolSize 10 and 10 idle views, the eleventh is
        // destroyed.
        if (idlePool.size() >= poolSize) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // 回收超过池容量，直接销毁 WebView
            try {
                Context ctx = webView.getContext();
                if (ctx instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) ctx).setBaseContext(ctx.getApplicationContext());
                }
                webView.destroyWebView();
            } catch (Exception e) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
            }
            return;
        }

        try {
            // While idle, the view's base context is AdConfig's global context, so the pool holds
            // no Activity; the cast requires a MutableContextWrapper.
            Context context = webView.getContext();
            ((MutableContextWrapper) context).setBaseContext(AdConfig.getContext());
            webView.setRecycler(true);
            idlePool.add(webView);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), getPoolSize());
        } catch (Exception e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), getPoolSize(), StringDecoder.decode(""), e.getMessage());
        }
    }

    public void unbindListener(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Nulls the bridge's target instead of removing the map entry, so a later bindListener
        // reuses the same object.
        ListenerBridge listenerBridge = bridgeListeners.get(webView.hashCode());
        if (listenerBridge != null) {
            listenerBridge.setListener(null);
        }
        webView.resetContent(StringDecoder.decode(""));
    }

    /**
     * 绑定回调的监听对象
     *
     * @param webView  webView
     * @param listener 事件监听
     */
    @SuppressLint("JavascriptInterface")
    public void bindListener(SSWebView webView, WebViewEventListener listener) {

        if (webView == null || listener == null) {
            return;
        }
        // Reuses the bridge already mapped to this view's hash; addJavascriptInterface runs in
        // both cases.
        ListenerBridge jsBridge = bridgeListeners.get(webView.hashCode());
        if (jsBridge != null) {
            jsBridge.setListener(listener);
        } else {
            jsBridge = new ListenerBridge(listener);
            bridgeListeners.put(webView.hashCode(), jsBridge);
        }
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(""));
    }

    /**
     * 注册JS层的监听对象
     *
     * @param webView webView
     * @param bridge  bridge
     * @param key     key
     */

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(WebView webView, WebViewBridge bridge, String key) {
        if (webView == null || bridge == null || TextUtils.isEmpty(key)) {
            return;
        }
        // Same pattern as bindListener, with the JS name taken from key.
        JsObjectBridge jsObjectBridge = jsInterfaces.get(webView.hashCode());
        if (jsObjectBridge != null) {
            jsObjectBridge.setBridge(bridge);
        } else {
            jsObjectBridge = new JsObjectBridge(bridge);
            jsInterfaces.put(webView.hashCode(), jsObjectBridge);
        }
        webView.addJavascriptInterface(jsObjectBridge, key);
    }

    public void removeJsInterface(WebView webView, String key) {
        if (webView == null || TextUtils.isEmpty(key)) {
            return;
        }
        // Clears the bridge's target but keeps the map entry, then removes the named interface
        // from the view.
        JsObjectBridge jsObjectBridge = jsInterfaces.get(webView.hashCode());
        if (jsObjectBridge != null) {
            jsObjectBridge.setBridge(null);
        }
        webView.removeJavascriptInterface(key);
    }

    public int getPoolSize() {
        return idlePool.size();
    }

    public int getIdleCount() {
        return idlePool.size();
    }

    public void setMaxPoolSize(int poolSize) {
        synchronized (LOCK) {
            WebViewPool.poolSize = poolSize;
        }
    }

    /**
     * Destroys each idle view after swapping in the application context. Exceptions are caught per
     * view, so one failure does not stop the rest, and the list is emptied afterwards.
     */
    public void clearPool() {
        for (SSWebView webView : idlePool) {
            if (webView != null) {
                try {
                    Context ctx = webView.getContext();
                    if (ctx instanceof MutableContextWrapper) {
                        ((MutableContextWrapper) ctx).setBaseContext(ctx.getApplicationContext());
                    }
                    webView.destroyWebView();
                } catch (Exception e) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
                }
            }
        }
        idlePool.clear();
    }
}
