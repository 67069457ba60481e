/*
 * Sends one name and delta measurement to a reporting endpoint. report builds a four-field JSON
 * body through buildReportJson, points a loader from the shared request client at a URL built from
 * a fixed path, and enqueues it. The caller does not wait for the request, failures are only
 * logged, responses are ignored, and no result reaches the caller.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.callback.NetCallback;
import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.component.cache3.Loader;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import text.StringDecoder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static void report(String name, long delta) {
        final JSONObject json = buildReportJson(name, delta);
        Loader loader = ImageLoader.getInstance().getRequestClient().createLoader();
        loader.setUrl(AdCacheUtils.buildUrl(StringDecoder.decode("")));
        loader.setJson(json.toString());
        loader.enqueue(new NetCallback() {
            @Override
            public void onFailure(BaseRequest pLOAD, IOException e) {
                Logger.debug(StringDecoder.decode(""), e.getMessage());
            }

            @Override
            public void onResponse(BaseRequest pLOAD, NetResponse response) {
            }

        });
    }

    public static JSONObject buildReportJson(String name, long delta) {
        JSONObject json = new JSONObject();
        // A JSONException from any put is swallowed, so the returned object may hold only the
        // fields added before the failure; it is never null.
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), name);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), delta);
        } catch (JSONException ignored) {

        }
        return json;
    }
}
