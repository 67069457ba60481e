/*
 * Bridge method that passes the page's ad request parameters to JsBridge.handleAdRequest together
 * with a new AudioCallback. The bridge is held weakly, and a call arriving after it has been
 * collected is cancelled rather than forwarded.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.openadsdk.audio.AudioCallback;
import com.bytedance.sdk.openadsdk.core.JsBridge;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import text.StringDecoder;

public class AdRequestHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, final JsBridge jsBridge) {
        // Each call gets a new handler from this factory, all bound to the same bridge.
        loader.addHandler(StringDecoder.decode(""), new Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new AdRequestHandler(jsBridge);
            }
        });
    }

    public final WeakReference<JsBridge> target;


    public AdRequestHandler(JsBridge bridge) {
        this.target = new WeakReference<>(bridge);
    }

    @Override
    public void invoke(@NonNull JSONObject params, @NonNull InvokeContext context) throws Exception {
        JsBridge bridge = this.target.get();
        if (bridge == null) {
            cancel();
            return;
        }
        bridge.handleAdRequest(params, new AudioCallback() {
        });
    }

    @Override
    public void onRelease() {
    }
}
