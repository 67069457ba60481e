/*
 * Sends preload telemetry for ad models through AdEventLogger: a start event for video ads, and
 * timing or error events for video or playable ads, each carrying a small JSON extra built from
 * the arguments.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class CacheReport {

    public static void reportPreloadStart(AdModel adModel) {
        // Only video ads report a start; playable ads are not checked here, unlike the other two
        // methods.
        if (AdModelUtils.isVideoAd(adModel)) {
            AdEventLogger.reportWithExtra(adModel, StringDecoder.decode(""), StringDecoder.decode(""), null);
        }
    }

    public static void reportPreloadTimes(AdModel adModel, long firstDur, long secondDur) {
        if (adModel == null) return;
        // Ads that are neither playable nor video send no event.
        if (!AdModelUtils.isPlayable(adModel) && !AdModelUtils.isVideoAd(adModel)) return;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), firstDur);
            extra.put(StringDecoder.decode(""), secondDur);
        } catch (JSONException e) {
            // A failed put is only logged, and the event is still sent with whatever keys were
            // added.
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportWithExtra(adModel, StringDecoder.decode(""), StringDecoder.decode(""), extra);
    }

    /**
     * Error codes come from VideoCacheManager.preload, for example -701 for a model without a
     * video URL; msg may be null.
     */
    public static void reportPreloadError(AdModel adModel, int code, String msg) {
        if (adModel == null) return;
        if (!AdModelUtils.isPlayable(adModel) && !AdModelUtils.isVideoAd(adModel)) return;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), code);
            extra.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportWithExtra(adModel, StringDecoder.decode(""), StringDecoder.decode(""), extra);
    }

}
