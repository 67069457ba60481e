/*
 * Message handler that forwards the page's parameters to JsBridge.handleData and answers with
 * null, so the page gets no result data. The bridge is held strongly, so a null bridge passed to
 * register makes every call throw.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.MessageHandler;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.openadsdk.core.JsBridge;

import org.json.JSONObject;

import text.StringDecoder;

public class DataHandler extends MessageHandler<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, JsBridge jsBridge) {
        loader.addHandler(StringDecoder.decode(""), new DataHandler(jsBridge));
    }

    public final JsBridge host;

    public DataHandler(JsBridge host) {
        this.host = host;
    }

    @Override
    public JSONObject handle(JSONObject params, InvokeContext context) throws Exception {
        host.handleData(params);
        return null;
    }
}
