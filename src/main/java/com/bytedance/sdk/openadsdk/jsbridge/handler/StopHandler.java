/*
 * Message handler that asks the JsBridge to stop playback and answers with null. The bridge
 * reference is strong and unchecked, so a null bridge given to register makes each call throw
 * rather than being skipped.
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

public class StopHandler extends MessageHandler<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, JsBridge jsBridge) {
        loader.addHandler(StringDecoder.decode(""), new StopHandler(jsBridge));
    }

    public final JsBridge host;


    public StopHandler(JsBridge host) {
        this.host = host;
    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject params, @NonNull InvokeContext context) throws Exception {
        host.stopPlayback();
        return null;
    }
}
