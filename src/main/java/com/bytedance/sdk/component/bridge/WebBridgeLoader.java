/*
 * Sets up a JS bridge from a BridgeConfig and, in strict mode, gives it a RuleStore from the
 * shared RuleManager. Sync and async message handlers are registered on the bridge's dispatcher
 * until release, which destroys the bridge and releases each module loader.
 */
package com.bytedance.sdk.component.bridge;

import android.webkit.WebView;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class WebBridgeLoader {
    public final JsBridge bridge;
    public BridgeListener2 listener;
    /**
     * Static, so it is shared by every loader and by every UrlPolicy created afterwards.
     */
    public static RuleManager sharedManager;
    public final WebView webView;
    public final BridgeConfig config;
    public final List<ModuleLoader> handlers = new ArrayList<>();
    public volatile boolean released = false;

    public WebBridgeLoader(BridgeConfig config) {
        this.config = config;
        RuleStore store = null;
        // In strict mode with a manager present, config.scope must be an accepted host, or
        // getStore throws.
        if (config.strict && sharedManager != null) {
            store = sharedManager.getStore(config.scope);
        }
        JsBridge bridge = config.bridge;
        // Either config.bridge or config.webView must be set; otherwise bridge stays null when
        // init is called on it.
        if (config.webView != null && bridge == null) {
            bridge = new WebViewBridge();
        }
        this.bridge = bridge;
        bridge.init(config, store);
        this.webView = config.webView;
        handlers.add(config.loader);
        // Both flags are static, so the most recently constructed loader sets them for every
        // bridge.
        BridgeLogger.setEnabled(config.debug);
        DebugLog.setEnabled(config.async);
    }

    public static BridgeConfig createConfig(WebView webView) {
        return new BridgeConfig(webView);
    }

    private void checkNotReleased() {
        if (released) {
            // Whether this throws depends on BridgeLogger; if it returns, the registration goes
            // ahead.
            BridgeLogger.throwIfEnabled(new IllegalStateException(StringDecoder.decode("")));
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public WebBridgeLoader addHandler(String method, MessageHandler<?, ?> handler) {
        return addHandler(method, null, handler);
    }

    @UiThread
    @SuppressWarnings("UnusedReturnValue")
    public WebBridgeLoader addHandler(String method, String sign, MessageHandler<?, ?> handler) {
        checkNotReleased();
        bridge.dispatcher.registerSync(method, handler);
        if (listener != null) {
            listener.onHandlerAdded(method);
        }
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WebBridgeLoader addHandler(String method, AsyncBridgeMethod.Factory factory) {
        return addHandler(method, null, factory);
    }

    @UiThread
    @SuppressWarnings("UnusedReturnValue")
    public WebBridgeLoader addHandler(String method, String sign, AsyncBridgeMethod.Factory factory) {
        checkNotReleased();
        bridge.dispatcher.registerAsync(method, factory);
        if (listener != null) {
            listener.onHandlerAdded(method);
        }
        return this;
    }

    public void release() {
        // The released flag turns repeated calls into no-ops.
        if (released) return;
        bridge.destroy();
        released = true;
        for (ModuleLoader loader : handlers) {
            // Skips null entries, such as an absent config.loader.
            if (loader != null) {
                loader.release();
            }
        }
    }
}
