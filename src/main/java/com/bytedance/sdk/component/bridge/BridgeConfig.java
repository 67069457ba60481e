/*
 * Collects the settings for a bridge through chained setters and turns them into a WebBridgeLoader
 * once validate accepts them. BridgeDispatcher later copies converter, resolver, listener, both
 * lists, strict and synchronous from it. JsBridge.init takes scope as the default namespace.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

import text.StringDecoder;

/** Bridge配置项 */
public class BridgeConfig {
    public WebView webView;
    public JsBridge bridge;
    public ModuleLoader loader;
    public Storage.UrlFilter resolver;
    public JsonConverter converter;
    public Context context;
    public BridgeListener listener;
    public final Set<String> whitelist = new LinkedHashSet<>();
    public final Set<String> blacklist = new LinkedHashSet<>();
    public String namespace = StringDecoder.decode("");
    public String scope = StringDecoder.decode("");
    public boolean debug;
    /**
     * Copied into BridgeDispatcher.debug and passed to every rule lookup.
     */
    public boolean strict;
    public boolean async;
    public boolean allowNoContext;
    /**
     * When true, BridgeDispatcher treats every method as DISABLED without consulting the rules.
     */
    public boolean synchronous;

    public BridgeConfig(WebView webView) {
        this.webView = webView;
    }

    /**
     * Rejects three cases: no WebView with neither allowNoContext nor a bridge, a WebView with an
     * empty namespace, or no converter. For example, a config made with the no-argument
     * constructor and no setConverter call fails here.
     */
    private void validate() {
        if ((webView == null && !allowNoContext && bridge == null)
                || (TextUtils.isEmpty(namespace) && webView != null)
                || converter == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public BridgeConfig setBridge(JsBridge bridge) {
        this.bridge = bridge;
        return this;
    }

    public BridgeConfig setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public BridgeConfig setNamespace(String namespace) {
        this.namespace = namespace;
        return this;
    }

    public WebBridgeLoader build() {
        validate();
        return new WebBridgeLoader(this);
    }

    /**
     * Wraps the adapter, so the converter's shape checks run on every later conversion.
     */
    public BridgeConfig setConverter(JsonAdapter converter) {
        this.converter = JsonConverter.create(converter);
        return this;
    }

    public BridgeConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public BridgeConfig setSynchronous() {
        this.synchronous = true;
        return this;
    }

    public BridgeConfig() {
    }
}
