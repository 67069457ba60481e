/*
 * Static helpers that turn ad and video playback facts into JSON extras and send them through
 * AdEventLogger, plus one sampled width-and-height log sent through LogReporter. Most methods
 * build a fresh JSONObject, add a video-or-not flag and the preload flag from putAdExtraInfo, then
 * send it with an optional numeric payload such as buffer, position or duration. A JSONException
 * while filling the extras is logged or ignored, and the event is still sent with whatever keys
 * were added before it.
 */
package com.bytedance.sdk.openadsdk.component.stats;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.VideoPlayStats;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.utils.TimeProvider;

import text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: StatsReporter
 * Package: com.bytedance.sdk.openadsdk.component.stats
 * Description: api层统计管理
 */
public class StatsReporter {
    public static void reportLogStats(final int width, final int height) {
        // The JSON is built lazily inside getLogStats when LogReporter asks for it; an exception
        // there propagates out of getLogStats rather than being caught here.
        LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), width);
                jsonObject.put(StringDecoder.decode(""), height);

                LogStats logStats = StatsBuilder.create().setTag(StringDecoder.decode("")).setExtra(jsonObject.toString());
                return logStats;
            }
        });
    }

    public static void reportAdEvent(AdModel adModel) {
        JSONObject extra = new JSONObject();
        try {
            // A failure to add the flag is only logged; the event still goes out, with an empty
            // extra.
            extra.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
        } catch (JSONException e) {
            Logger.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportWithData(adModel, StringDecoder.decode(""), extra);
    }


    public static void reportVideoPlayState(AdModel adModel, int state, int position, float networkQulity) {
        JSONObject extra = new JSONObject();
        try {
            putAdExtraInfo(extra, adModel);
            extra.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
            extra.put(StringDecoder.decode(""), state);
            extra.put(StringDecoder.decode(""), position);
            extra.put(StringDecoder.decode(""), networkQulity);
        } catch (JSONException e) {
            Logger.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

        // state is sent both as the payload and inside the extras.
        AdEventLogger.reportWithPayload(adModel, StringDecoder.decode(""), state, extra);
    }


    public static void reportVideoProgress(final AdModel adModel, final long buffer, boolean hasPlayed) {
        JSONObject extra = new JSONObject();
        try {
            // Requires a non-null model with a video; these getters are called without any check.
            extra.put(StringDecoder.decode(""), adModel.getVideo().getWidth());
            extra.put(StringDecoder.decode(""), adModel.getVideo().getHeight());
            // hasPlayed is encoded as 1 for true and 2 for false, not 1 and 0.
            extra.put(StringDecoder.decode(""), hasPlayed ? 1 : 2);
        } catch (JSONException e) {

        }
        AdEventLogger.reportWithPayload(adModel, StringDecoder.decode(""), buffer, extra);
    }

    public static void reportVideoPlayDuration(AdModel adModel, long playTimes, float duration, boolean isVastReport) {
        JSONObject extra = new JSONObject();
        try {
            putAdExtraInfo(extra, adModel);
            extra.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
            // Both branches add the duration; the VAST branch also adds a derived ratio.
            if (isVastReport) {
                extra.put(StringDecoder.decode(""), duration);
                // Ratio derived as playTimes / 10 / duration, truncated to int: playTimes 500 with
                // duration 5.0 gives 500 / 10 / 5 = 10. A zero duration makes the division
                // infinite or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                extra.put(StringDecoder.decode(""), (int) (playTimes * 1.0 / 10 / duration));
            } else {
                extra.put(StringDecoder.decode(""), duration);
            }
        } catch (JSONException e) {
            Logger.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportWithData(adModel, StringDecoder.decode(""), extra);
    }

    /**
     * @param adModel 广告数据
     */
    public static void reportAdShow(final AdModel adModel) {
        // Sends the event with a null extra; the cast selects the reportWithData overload that
        // takes a JSONObject.
        AdEventLogger.reportWithData(adModel, StringDecoder.decode(""), (JSONObject) null);
    }


    /**
     * @param adModel 广告数据
     */
    public static void reportVideoFinish(final AdModel adModel, final long playProgress, boolean isVastReport) {
        JSONObject extra = new JSONObject();
        try {
            // The VAST flag is encoded as 1 for true and 2 for false, and playProgress goes out as
            // the payload.
            extra.put(StringDecoder.decode(""), isVastReport ? 1 : 2);
        } catch (JSONException e) {

        }
        AdEventLogger.reportWithPayload(adModel, StringDecoder.decode(""), playProgress, extra);
    }


    public static void reportVideoEnd(final AdModel adModel, final int sourceTime, final VideoPlayStats stats) {
        JSONObject extra = new JSONObject();
        long videoDuration = 0;
        try {
            extra.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
            extra.put(StringDecoder.decode(""), sourceTime);
            if (stats != null) {
                // finish is given the current time before any stats getter is read, so the figures
                // below are read after it.
                stats.finish(TimeProvider.now());
                putAdExtraInfo(extra, adModel);
                extra.put(StringDecoder.decode(""), stats.getPlayTime());
                extra.put(StringDecoder.decode(""), stats.getBufferCount());
                extra.put(StringDecoder.decode(""), stats.getBufferTime());
                extra.put(StringDecoder.decode(""), stats.getStartTime());
                extra.put(StringDecoder.decode(""), stats.getFirstFrameTime());
                extra.put(StringDecoder.decode(""), stats.getErrorCount());
                // The error flag is 1 or 0, and the error code is added only when the flag is set.
                extra.put(StringDecoder.decode(""), stats.hasError ? 1 : 0);
                if (stats.hasError) {
                    extra.put(StringDecoder.decode(""), stats.errorCode);
                }
                // Stays 0 when stats is null, so the event is still sent with a zero payload and
                // only the video flag and source time in its extras.
                videoDuration = stats.getVideoDuration();
            }
        } catch (JSONException e) {
            Logger.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportWithPayload(
                adModel,
                StringDecoder.decode(""),
                videoDuration,
                extra);
    }

    public static void reportVideoError(final AdModel adModel, final long position) {
        JSONObject extra = new JSONObject();
        try {
            putAdExtraInfo(extra, adModel);
            extra.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
        } catch (final JSONException e) {
            // Unlike the other methods, this failure log leaves out the exception itself.
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        AdEventLogger.reportWithPayload(
                adModel,
                StringDecoder.decode(""),
                position,
                extra);
    }

    /**
     * Adds 1 only when the model is non-null and preloaded, 0 otherwise, so a null model is
     * tolerated; its own JSONException is logged here and not rethrown, so callers' catch blocks
     * never see it.
     */
    public static void putAdExtraInfo(JSONObject jsonObject, AdModel adModel) {
        try {
            jsonObject.put(StringDecoder.decode(""), adModel != null && adModel.isPreloaded() ? 1 : 0);
        } catch (JSONException e) {
            Logger.log(StringDecoder.decode(""), e.getMessage());
        }
    }
}
