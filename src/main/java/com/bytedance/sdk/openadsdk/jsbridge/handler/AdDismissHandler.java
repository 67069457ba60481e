/*
 * Bridge method that saves the ConfigManager state and then asks the JsBridge to dismiss. The
 * bridge is held weakly; if it has been collected, the call is logged and cancelled.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.JsBridge;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import text.StringDecoder;

public class AdDismissHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, final JsBridge jsBridge) {
        // Registered with a factory, so each call gets a fresh handler bound to the same bridge.
        loader.addHandler(StringDecoder.decode(""), new Factory() {
            @Override
            public AsyncBridgeMethod create() {
                return new AdDismissHandler(jsBridge);
            }
        });
    }

    public final WeakReference<JsBridge> target;

    public AdDismissHandler(JsBridge bridge) {
        this.target = new WeakReference<>(bridge);
    }

    @Override
    public void invoke(@NonNull JSONObject params, @NonNull InvokeContext context) throws Exception {
        // Saving happens before the bridge check, so it runs even when the dismiss is cancelled.
        ConfigManager.getInstance().save();
        JsBridge bridge = this.target.get();
        if (bridge == null) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
            cancel();
            return;
        }
        bridge.dismiss();
    }

    @Override
    public void onRelease() {
    }
}
