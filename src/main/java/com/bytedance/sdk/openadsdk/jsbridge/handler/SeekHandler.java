/*
 * Message handler that sets a seek position on the JsBridge from the page's request, limited by
 * the current ad's duration, and replies with a status and the position used. The bridge is held
 * weakly; once it is gone, an empty JSON object is returned.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.MessageHandler;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class SeekHandler extends MessageHandler<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, JsBridge jsBridge) {
        loader.addHandler(StringDecoder.decode(""), new SeekHandler(jsBridge));
    }

    public final WeakReference<JsBridge> target;

    public SeekHandler(JsBridge bridge) {
        this.target = new WeakReference<>(bridge);
    }

    @Override
    public JSONObject handle(JSONObject params, InvokeContext context) throws Exception {
        JSONObject result = new JSONObject();
        if (this.target == null || this.target.get() == null) {
            return result;
        }
        JsBridge bridge = this.target.get();
        AdModel adModel = bridge.getAdModel();
        try {
            // The flag defaults to 1, so seeking is enabled unless the page sends another value;
            // the position defaults to -1, which counts as none given.
            boolean enable = params.optInt(StringDecoder.decode(""), 1) == 1;
            int position = params.optInt(StringDecoder.decode(""), -1);
            int totalPlayTime = adModel != null ? adModel.getDuration() : 0;
            // Clamp the requested position to the ad's duration; fall back to it when none is given
            if (position < 0 || totalPlayTime < 0) {
                // A missing position takes the duration, e.g. -1 with duration 30 gives 30. A
                // negative duration with a missing position gives 0, and a negative duration with
                // a given position keeps that position unclamped.
                position = position < 0 ? (totalPlayTime >= 0 ? totalPlayTime : 0) : position;
            } else {
                // E.g. 45 with duration 30 gives 30, while 10 stays 10; with no ad model the
                // duration is 0, so any given position becomes 0.
                position = Math.min(position, totalPlayTime);
            }
            int status = 0;
            if (enable) {
                bridge.setSeekPosition(position);
            } else {
                // When disabled, the position is still reported but not applied, and the status is
                // -1.
                status = -1;
            }
            result.put(StringDecoder.decode(""), status);
            result.put(StringDecoder.decode(""), position);
        } catch (JSONException e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
        return result;
    }
}
