/*
 * Turns many named page events into one request shape for JsBridge. register adds 34 handlers to
 * the loader, each under its own decoded method name and carrying its own decoded event name.
 * Every call then builds a JsBridge.Request with a fixed decoded action, that event name and the
 * page's parameters, and returns whatever handleRequest gives back. Unlike the weakly held bridges
 * in the async handlers, the bridge here is held strongly, so a handler keeps it reachable for as
 * long as the loader keeps the handler.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.MessageHandler;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.openadsdk.core.JsBridge;

import org.json.JSONObject;

import text.StringDecoder;

public class AdEventHandler extends MessageHandler<JSONObject, JSONObject> {

    /**
     * A single instance is passed per method name rather than a factory. Method and event names
     * are paired on each line, so editing one line changes only that event.
     */
    public static void register(WebBridgeLoader loader, JsBridge jsBridge) {
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
        loader.addHandler(StringDecoder.decode(""), new AdEventHandler(StringDecoder.decode(""), jsBridge));
    }

    /**
     * Held strongly and never checked, so a null bridge makes handle throw.
     */
    public final JsBridge host;
    /**
     * Copied into every request this handler builds; fixed at construction.
     */
    public final String eventName;

    public AdEventHandler(String evtName, JsBridge bridge) {
        this.host = bridge;
        this.eventName = evtName;
    }


    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject params, @NonNull InvokeContext context) throws Exception {
        JsBridge.Request request = new JsBridge.Request();
        request.action = StringDecoder.decode("");
        request.eventName = this.eventName;
        request.params = params;
        return host.handleRequest(request, 3);
    }
}
