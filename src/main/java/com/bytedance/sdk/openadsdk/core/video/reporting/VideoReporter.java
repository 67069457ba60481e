/*
 * Builds tracking records for video preloading and sends them through the reporting class of the
 * same simple name in com.bytedance.sdk.openadsdk.video.report. Each report method first checks
 * isPlayable, then derives a slot tag from the ad slot and builds event params from the ad and
 * video models. It wraps a typed payload in a TrackingRecord and hands it to one reporting call.
 * playVideo drives the flow: it returns early with 100 percent for some source types and sizes,
 * sets timeouts and reads an ad model and slot from the video's extras. It then checks the URL and
 * starts a preload whose listener forwards events to the caller and, when both ad objects were
 * found, sends reports with the time elapsed since the preload began.
 */
package com.bytedance.sdk.openadsdk.core.video.reporting;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.core.proxy.cache3.CacheManager;
import com.bykv.vk.openvk.component.video.cache2.VideoPreloader;
import com.bytedance.sdk.component.net.http.UrlParser;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.tracking.metrics.ImageLoadInfo;
import com.bytedance.sdk.openadsdk.tracking.metrics.MediaLoadInfo;
import com.bytedance.sdk.openadsdk.tracking.metrics.PlayErrorReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.TimedEventReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;

import org.json.JSONObject;

import text.StringDecoder;

public class VideoReporter {

    /**
     * Shared preloader used by playVideo on API 23 and above.
     */
    public static final Preloader player = new VideoPreloader();

    public static void reportVideoStart(VideoModel videoModel, AdModel adModel, AdSlot adSlot) {
        // Only delegates; the record actually built is the MediaLoadInfo one from reportVideoPlay.
        reportVideoPlay(videoModel, adModel, adSlot);
    }

    public static void reportVideoComplete(VideoModel videoModel, AdModel adModel, AdSlot adSlot) {
        if (!isPlayable(videoModel)) {
            return;
        }
        // The value named duration comes from getSize for direct models and getMaxCacheSize
        // otherwise, and becomes the length in the ImageLoadInfo payload.
        long duration = videoModel.isDirect() ? videoModel.getSize() : videoModel.getMaxCacheSize();
        String slotType = AdCacheUtils.getSlotTypeTag(adSlot.getDurationSlotType());
        JSONObject extraEventParams = com.bytedance.sdk.openadsdk.video.report.VideoReporter.buildEventParams(adModel, null, -1, videoModel);
        ImageLoadInfo imageLoadInfo = new ImageLoadInfo(videoModel.getUrl(), duration);
        TrackingRecord<ImageLoadInfo> info = new TrackingRecord<>(adModel, slotType, extraEventParams, imageLoadInfo);
        // Sent with an ImageLoadInfo payload. playVideo calls this method before the preload
        // starts.
        com.bytedance.sdk.openadsdk.video.report.VideoReporter.reportVideoComplete(info);
    }

    public static void reportVideoPlay(VideoModel videoModel, AdModel adModel, AdSlot adSlot) {
        if (!isPlayable(videoModel)) {
            return;
        }
        String slotType = AdCacheUtils.getSlotTypeTag(adSlot.getDurationSlotType());
        JSONObject extraEventParams = com.bytedance.sdk.openadsdk.video.report.VideoReporter.buildEventParams(adModel, null, -1, videoModel);
        // Always pairs the URL with the max cache size, whatever isDirect says, unlike
        // reportVideoComplete.
        MediaLoadInfo mediaLoadInfo = new MediaLoadInfo(videoModel.getUrl(), videoModel.getMaxCacheSize());
        TrackingRecord<MediaLoadInfo> info = new TrackingRecord<>(adModel, slotType, extraEventParams, mediaLoadInfo);
        com.bytedance.sdk.openadsdk.video.report.VideoReporter.reportVideoPrepare(info);
    }

    public static void reportVideoProgress(VideoModel videoModel, AdModel adModel, AdSlot adSlot, long startMs) {
        // Delegates unchanged, so a progress call produces the same TimedEventReport as a pause
        // call.
        reportVideoPause(videoModel, adModel, adSlot, startMs);
    }

    public static void reportVideoError(VideoModel videoModel, AdModel adModel, AdSlot adSlot,
                                        long startMs, int errorCode, String errorMessage) {
        sendVideoError(videoModel, adModel, adSlot, startMs, errorCode, errorMessage);
    }

    public static void reportVideoPause(VideoModel videoModel, AdModel adModel, AdSlot adSlot, long startMs) {
        if (!isPlayable(videoModel)) {
            return;
        }
        String slotType = AdCacheUtils.getSlotTypeTag(adSlot.getDurationSlotType());
        JSONObject extraEventParams = com.bytedance.sdk.openadsdk.video.report.VideoReporter.buildEventParams(adModel, null, -1, videoModel);
        TimedEventReport bufferInfo = new TimedEventReport();
        bufferInfo.setName(videoModel.getUrl());
        // The start field carries the max cache size and the end field the elapsed milliseconds
        // passed in by the caller.
        bufferInfo.setStartTime(videoModel.getMaxCacheSize());
        bufferInfo.setEndTime(startMs);
        // Duration works as a flag: 1 when the retry count is exactly 1, otherwise 0. For example,
        // retry count 2 gives 0.
        if (videoModel.getRetryCount() == 1) {
            bufferInfo.setDuration(1L);
        } else {
            bufferInfo.setDuration(0L);
        }
        TrackingRecord<TimedEventReport> tracking = new TrackingRecord<>(
                adModel, slotType, extraEventParams, bufferInfo);
        com.bytedance.sdk.openadsdk.video.report.VideoReporter.reportVideoPrepareTimed(tracking);
    }

    public static void sendVideoError(VideoModel videoModel, AdModel adModel, AdSlot adSlot,
                                      long startMs, int errorCode, String errorMessage) {
        if (!isPlayable(videoModel)) {
            return;
        }
        String slotType = AdCacheUtils.getSlotTypeTag(adSlot.getDurationSlotType());
        JSONObject extraEventParams = com.bytedance.sdk.openadsdk.video.report.VideoReporter.buildEventParams(adModel, null, -1, videoModel);
        PlayErrorReport errorReport = new PlayErrorReport();
        errorReport.setSessionId(videoModel.getUrl());
        // As in reportVideoPause, the start field carries the max cache size and the end field the
        // elapsed time. Example: cache size 5000 and a failure after 1200 ms give start 5000 and
        // end 1200.
        errorReport.setStartTime((long) videoModel.getMaxCacheSize());
        errorReport.setEndTime(startMs);
        errorReport.setCode(errorCode);
        // A null or empty message becomes an empty type string, so the type is never null here.
        errorReport.setType(TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
        errorReport.setReason("");
        TrackingRecord<PlayErrorReport> tracking = new TrackingRecord<>(
                adModel, slotType, extraEventParams, errorReport);
        com.bytedance.sdk.openadsdk.video.report.VideoReporter.reportVideoLoad(tracking);
    }

    // Preloads the video; load events are reported only when the model carries its ad and slot.
    public static void playVideo(VideoModel videoModel, final Preloader.Listener listener) {
        // Returns at once with 100 percent when a non-direct model has no cache budget or its
        // source type is -2. The caller's listener hears it is finished, and no preload or report
        // happens.
        if ((videoModel.getMaxCacheSize() <= 0 && !videoModel.isDirect()) || videoModel.getSourceType() == -2) {
            if (listener != null) {
                listener.onProgress(videoModel, 100);
            }
            return;
        }
        // Source type 1 likewise finishes at once with 100 percent and no preload.
        if (videoModel.getSourceType() == 1) {
            if (listener != null) {
                listener.onProgress(videoModel, 100);
            }
            return;
        }
        // Timeouts are set only on the path that goes on to preload.
        videoModel.setConnectTimeout(6000);
        videoModel.setReadTimeout(6000);
        videoModel.setWriteTimeout(6000);
        AdModel adModel = null;
        // instanceof is false for null, so each flag is true only when the extra exists and has
        // the expected type.
        boolean hasAdModel = videoModel.getExtra(StringDecoder.decode("")) != null &&
                videoModel.getExtra(StringDecoder.decode("")) instanceof AdModel;
        boolean hasAdSlot = videoModel.getExtra(StringDecoder.decode("")) != null &&
                videoModel.getExtra(StringDecoder.decode("")) instanceof AdSlot;
        AdSlot adSlot = null;
        // Reporting needs both objects. If either is missing, both stay null and every report
        // below is skipped, while the caller still gets its callbacks.
        if (hasAdModel && hasAdSlot) {
            adModel = (AdModel) videoModel.getExtra(StringDecoder.decode(""));
            adSlot = (AdSlot) videoModel.getExtra(StringDecoder.decode(""));
            // Sends the ImageLoadInfo record before the preload starts, so it goes out even if the
            // URL check below fails.
            reportVideoComplete(videoModel, adModel, adSlot);
        }
        // Taken before the URL check, so every elapsed time reported below counts from here.
        final long startMs = SystemClock.elapsedRealtime();
        // Final copies let the anonymous listener capture the possibly null ad objects.
        final AdModel reportAdModel = adModel;
        final AdSlot reportAdSlot = adSlot;
        Preloader.Listener adListener = new Preloader.Listener() {
            @Override
            public void onProgress(VideoModel model, int percent) {
                // The caller is notified first, then a TimedEventReport is sent with the elapsed
                // time.
                if (listener != null)
                    listener.onProgress(model, percent);
                if (reportAdModel != null && reportAdSlot != null) {
                    long elapsedMs = SystemClock.elapsedRealtime() - startMs;
                    reportVideoProgress(videoModel, reportAdModel, reportAdSlot, elapsedMs);
                }
            }

            @Override
            public void onDone(VideoModel model, int percent) {
                // onDone reaches the caller as onProgress, so the caller sees no separate done
                // event. The report sent is the MediaLoadInfo one from reportVideoPlay.
                if (listener != null)
                    listener.onProgress(model, percent);
                if (reportAdModel != null && reportAdSlot != null) {
                    reportVideoStart(videoModel, reportAdModel, reportAdSlot);
                }
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        videoModel.getKey());
            }

            @Override
            public void onError(VideoModel model, int errorCode, String errorMsg) {
                if (listener != null)
                    listener.onError(model, errorCode, errorMsg);
                if (reportAdModel != null && reportAdSlot != null) {
                    long elapsedMs = SystemClock.elapsedRealtime() - startMs;
                    reportVideoError(videoModel, reportAdModel, reportAdSlot, elapsedMs, errorCode, errorMsg);
                }
            }
        };
        // An invalid URL fails with code 404 to the caller and -1 in the report, and no preload
        // starts. The elapsed time here is close to zero because startMs was just taken.
        if (!isValidUrl(videoModel.getUrl())) {
            if (listener != null)
                listener.onError(videoModel, 404, StringDecoder.decode("") + videoModel.getUrl());

            if (adModel != null && adSlot != null) {
                long elapsedMs = SystemClock.elapsedRealtime() - startMs;
                sendVideoError(videoModel, adModel, adSlot, elapsedMs, -1, StringDecoder.decode(""));
            }
            return;
        }
        // On API 23 and above, the shared preloader runs with the reporting listener, and its
        // exceptions are only logged. Below that, the cache manager preloads without a listener,
        // so neither the caller nor the reports get later events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.preload(AdSdkManager.getContext(), videoModel, adListener);
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), e.getMessage());
            }
        } else {
            CacheManager.getInstance().preload(videoModel);
        }
    }

    public static boolean isPlayable(VideoModel videoModel) {
        // True on API 23 and above for any model. Below it, true only when the source type is not
        // 0; for example, API 21 with source type 0 returns false and the report is dropped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || videoModel.getSourceType() != 0;
    }

    public static boolean isValidUrl(String url) {
        // Null or empty URLs are rejected without parsing.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A case-insensitive match on the first three characters, or failing that the first four,
        // replaces that prefix with a fixed one before parsing.
        if (url.regionMatches(true, 0, StringDecoder.decode(""), 0, 3)) {
            url = StringDecoder.decode("") + url.substring(3);
        } else if (url.regionMatches(true, 0, StringDecoder.decode(""), 0, 4)) {
            url = StringDecoder.decode("") + url.substring(4);
        }
        // Valid means UrlParser returns a non-null result for the URL after any rewrite.
        return UrlParser.parse(url) != null;
    }
}
