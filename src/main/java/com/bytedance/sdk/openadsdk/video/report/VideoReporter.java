/*
 * Turns playback callbacks from a video player into ad-tracking events, keyed by the player
 * handle. registerVideoSession stores a per-handle context in the shared sessions map and sends an
 * opening event; each later report method looks that context up, fills a metrics object from the
 * PlaybackState, wraps it with common JSON params in a TrackingRecord and hands it to
 * sendEventInternal. That method passes the record to AdEventLogger with a callback that merges
 * the payload into the extra JSON when the event is built. reportVideoBuffer and reportVideoFinish
 * remove the context, so report calls for that handle do nothing until it is registered again.
 */
package com.bytedance.sdk.openadsdk.video.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoParams;
import com.bykv.vk.openvk.component.video.api.player.PlayerHandle;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.report.PlayProgressTracker;
import com.bytedance.sdk.openadsdk.stats.json.EventCallback;
import com.bytedance.sdk.openadsdk.tracking.metrics.BufferStats;
import com.bytedance.sdk.openadsdk.tracking.metrics.CountedTimeReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.DetailedStats;
import com.bytedance.sdk.openadsdk.tracking.metrics.ImageLoadInfo;
import com.bytedance.sdk.openadsdk.tracking.metrics.LoadStats;
import com.bytedance.sdk.openadsdk.tracking.metrics.MediaLoadInfo;
import com.bytedance.sdk.openadsdk.tracking.metrics.PlayErrorReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.ProgressSnapshot;
import com.bytedance.sdk.openadsdk.tracking.metrics.ProgressStats;
import com.bytedance.sdk.openadsdk.tracking.metrics.TimeRangeStats;
import com.bytedance.sdk.openadsdk.tracking.metrics.TimedEventReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord;
import com.bytedance.sdk.openadsdk.tracking.metrics.VideoInfoReport;
import com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.IdGenerator;

import java.util.Collections;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Holds only static members; every report method depends on registerVideoSession having stored a
 * context for the same handle first.
 */
public class VideoReporter {

    /**
     * 会话注册表
     */
    public static final Map<PlayerHandle, VideoPlaybackContext> sessions =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Delegates to computeVideoDuration, so a null model gives 0 here too.
     */
    public static long getVideoDuration(VideoModel videoModel) {
        return computeVideoDuration(videoModel);
    }

    public static String getCachePath(VideoModel videoModel) {
        return getCacheFilePath(videoModel);
    }

    /**
     * This and the next two senders pass no extra data and no progress tracker, so the callback
     * only merges the record's payload.
     */
    public static void reportVideoLoad(TrackingRecord<PlayErrorReport> errorReport) {
        sendEvent(errorReport, StringDecoder.decode(""));
    }

    public static void reportVideoPrepare(TrackingRecord<MediaLoadInfo> loadInfo) {
        sendEvent(loadInfo, StringDecoder.decode(""));
    }

    public static void reportVideoComplete(TrackingRecord<ImageLoadInfo> completeReport) {
        sendEvent(completeReport, StringDecoder.decode(""));
    }

    /**
     * @param playerHandle 播放器句柄
     * @param state        播放状态
     */
    public static void reportVideoProgress(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState state) {
        // Null arguments end the call quietly, with no log and no event.
        if (playerHandle == null || state == null) {
            return;
        }

        // A stall count of zero or below is logged and nothing is sent.
        if (state.getStallCount() <= 0) {
            Logger.error(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }

        // 将上下文解包为本地引用
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        // A context missing either model cannot produce the common params, so the report is
        // dropped.
        if (videoModel == null || adModel == null) {
            return;
        }

        // The start time takes the buffered position, the end time takes the duration and the
        // count takes the stall count.
        long playedMs = state.getDuration();
        long videoDuration = state.getBufferedPosition();
        int stallCount = state.getStallCount();

        CountedTimeReport countedReport = new CountedTimeReport();
        countedReport.setStartTime(videoDuration);
        countedReport.setEndTime(playedMs);
        countedReport.setCount(stallCount);

        // 构建基础事件参数
        int idx = session.getIndex();
        // The session index goes into the params only when it is above zero, per buildEventParams.
        JSONObject baseParams = buildEventParams(adModel, session.getVideoId(), idx, videoModel);

        // 附加标记（如果存在）
        if (videoModel.flags > 0) {
            try {
                baseParams.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error( StringDecoder.decode(""), "",e);
            }
        }

        String adKey = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<CountedTimeReport> record = new TrackingRecord<>(
                adModel, adKey, baseParams, countedReport);
        // The looping flag becomes the record's reported flag, which sendEventInternal uses to
        // decide on a name prefix.
        record.setReported(state.isLooping());

        sendEvent(record, StringDecoder.decode(""));
    }

    /**
     * 构建事件参数JSON对象
     *
     * @param adModel 广告模型
     * @param videoId 会话ID
     * @param idx     索引
     * @param media   视频模型
     * @return 构建好的JSON对象
     */
    public static JSONObject buildEventParams(AdModel adModel, String videoId, int idx, VideoModel media) {
        // Every key is optional: an empty videoId or an index of 0 or less adds nothing, and a
        // null adModel yields an empty object.
        JSONObject params = new JSONObject();
        try {
            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(videoId)) {
                params.put(StringDecoder.decode(""), videoId);
            }
            if (idx > 0) {
                // The index is written as a string, so 3 becomes "3" in the JSON.
                params.put(StringDecoder.decode(""), String.valueOf(idx));
            }
            if (adModel != null) {
                VideoParams vp = adModel.getVideoParams();
                // The five video keys need adModel's VideoParams to be non-null, and only then is
                // media read.
                if (vp != null) {
                    params.put(StringDecoder.decode(""), vp.getVideoId());
                    params.put(StringDecoder.decode(""), Long.valueOf(vp.getSize()));
                    params.put(StringDecoder.decode(""), vp.getUrl());
                    params.put(StringDecoder.decode(""), media.getMode());
                    params.put(StringDecoder.decode(""), media.isUsingSecondaryParams() ? 1 : 0);
                }
                // The extra flag is written whenever adModel is non-null, even without
                // VideoParams.
                params.put(StringDecoder.decode(""), adModel.getExtraFlag());
            }
        } catch (JSONException e) {
            // A JSON failure stops filling at that key; the keys written before it stay and the
            // object is still returned.
            Logger.error(StringDecoder.decode(""),"",e);
        }
        return params;
    }

    /**
     * @param playerHandle 播放器句柄
     * @param state        播放状态
     */
    public static void reportVideoPlayTime(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState state) {
        if (playerHandle == null || state == null) {
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        long playTime = state.getPosition();
        long totalLength = state.getDuration();

        // Nothing is sent unless both position and duration are positive; for example a position
        // of 0 at start-up produces no event.
        boolean videoPlayed = totalLength > 0 && playTime > 0;
        if (!videoPlayed) {
            return;
        }

        TimeRangeStats timeFootage = new TimeRangeStats();
        // The start time is the buffered position and the end time the duration, as in
        // reportVideoPlaying and reportVideoFinish.
        timeFootage.setStartTime(state.getBufferedPosition());
        timeFootage.setEndTime(totalLength);

        int resultCode = session.getIndex();

        JSONObject jsonObject = buildEventParams(adModel, session.getVideoId(), resultCode, videoModel);

        if (videoModel.flags > 0) {
            try {
                jsonObject.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }

        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<TimeRangeStats> videoFootage = new TrackingRecord<>(adModel, videoId, jsonObject, timeFootage);

        videoFootage.setReported(state.isLooping());
        // The second JSON carries the position and progress percent and is passed as event data
        // rather than merged into the params.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(""), playTime);
            jsonData.put(StringDecoder.decode(""), state.getProgressPercent());
            sendEventWithData(videoFootage, StringDecoder.decode(""), jsonData);
        } catch (JSONException e) {
            // A JSON failure while building the data also skips the send, since the send sits
            // inside the same try.
            Logger.error(StringDecoder.decode(""),"",e);
        }
    }

    /**
     * @param playerHandle    播放器句柄
     * @param state           播放状态
     * @param progressTracker 播放进度跟踪器
     */
    public static void reportVideoBuffer(
            PlayerHandle playerHandle,
            VideoPlaybackContext.PlaybackState state,
            PlayProgressTracker progressTracker
    ) {
        if (playerHandle == null || state == null) {
            return;
        }

        // The progress report runs first, while the context is still registered; it may itself
        // send nothing if the stall count is not positive.
        reportVideoProgress(playerHandle, state);

        // The lookup is repeated because reportVideoProgress returns nothing and may have ended
        // early.
        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }

        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        // Extract playback metrics
        long currentPos = state.getPosition();
        long videoDuration = state.getDuration();
        int bufCount = state.getErrorCount();
        long bufDuration = state.getBufferedPosition();

        // Build progress statistics
        ProgressStats progressStats = new ProgressStats();
        // The end time takes the buffered position, the start time the duration, and the percent
        // the error count.
        progressStats.setEndTime(bufDuration);
        progressStats.setStartTime(videoDuration);
        progressStats.setPercent(bufCount);

        // Extract session parameters
        int sequence = session.getIndex();
        JSONObject eventParams = buildEventParams(
                adModel,
                session.getVideoId(),
                sequence,
                videoModel);

        if (videoModel.flags > 0) {
            try {
                eventParams.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"", e);
            }
        }

        String cacheKey = AdCacheUtils.getCacheKey(adModel);
        TrackingRecord<ProgressStats> trackingRecord =
                new TrackingRecord<ProgressStats>(adModel, cacheKey, eventParams, progressStats);
        trackingRecord.setReported(state.isLooping());

        JSONObject progressData = new JSONObject();
        try {
            progressData.put(StringDecoder.decode(""), currentPos);
            progressData.put(StringDecoder.decode(""), state.getProgressPercent());
            // The tracker is passed on, so for the matching event names its JSON is merged into
            // the extra data.
            sendEventInternal(trackingRecord, StringDecoder.decode(""), progressData, progressTracker);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), "", e);
        }

        // Clean up session
        sessions.remove(playerHandle);
    }

    /**
     * Sends the timed report as is, with no session lookup.
     */
    public static void reportVideoPrepareTimed(TrackingRecord<TimedEventReport> preparedReport) {
        sendEvent(preparedReport, StringDecoder.decode(""));
    }

    public static void reportVideoCache(Context context, PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState state, PlayProgressTracker progressTracker) {
        // A null context also ends the call, alongside the null handle and state checks.
        if (context == null || playerHandle == null || state == null) {
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();

        if (videoModel == null || adModel == null) {
            return;
        }

        // the stats log is skipped for looped playback
        if (!state.isLooping()) {
            // The sampled stats log is sent before the cache event is built.
            reportVideoStats(adModel, videoModel, state);
        }

        ProgressSnapshot progressSnapshot = new ProgressSnapshot();
        // Percent is 1 when the state reports completion and 0 otherwise.
        progressSnapshot.setPercent(state.isCompleted() ? 1 : 0);
        // The end time is the cached size reported by the cache directory selected by the ad
        // model's cache dir id.
        progressSnapshot.setEndTime(CacheDirFactory.getICacheDir(adModel.getCacheDirId()).getCachedSize(videoModel));
        // The start time is the current elapsed realtime minus the session's getPositionMs value.
        progressSnapshot.setStartTime(SystemClock.elapsedRealtime() - session.getPositionMs());


        int pendingError = session.getIndex();

        JSONObject object = buildEventParams(adModel, session.getVideoId(), pendingError, videoModel);

        if (videoModel.flags > 0) {
            try {
                object.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }

        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<ProgressSnapshot> videoCache = new TrackingRecord<>(adModel, videoId, object, progressSnapshot);

        videoCache.setReported(state.isLooping());

        // Sent with the tracker but with no extra event data, so the data object is empty.
        sendEventWithCallback(videoCache, StringDecoder.decode(""), progressTracker);
    }

    public static void reportVideoPlayed(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState state, PlayProgressTracker progressTracker) {
        if (playerHandle == null || state == null) {
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        long length = state.getPosition();
        long videoDuration = state.getDuration();
        // Percent takes the replay count and count takes the error count, with the buffered
        // position as end time and the duration as start time.
        int pageSize = state.getReplayCount();
        long totalSize = state.getBufferedPosition();
        int offset = state.getErrorCount();

        DetailedStats page = new DetailedStats();

        page.setEndTime(totalSize);
        page.setStartTime(videoDuration);

        page.setPercent(pageSize);
        page.setCount(offset);

        int result = session.getIndex();

        JSONObject jsonObject = buildEventParams(adModel, session.getVideoId(), result, videoModel);

        if (videoModel.flags > 0) {
            try {
                jsonObject.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }

        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<DetailedStats> videoCache = new TrackingRecord<>(adModel, videoId, jsonObject, page);

        videoCache.setReported(state.isLooping());


        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(""), length);
            jsonData.put(StringDecoder.decode(""), state.getProgressPercent());
            // Unlike reportVideoPlaying, this path passes the progress tracker along.
            sendEventInternal(videoCache, StringDecoder.decode(""), jsonData, progressTracker);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), "", e);
        }
    }

    public static void reportVideoPlaying(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState videoMode) {
        if (playerHandle == null || videoMode == null) {
            return;
        }
        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }

        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        long starTimes = videoMode.getPosition();
        long floatTime = videoMode.getDuration();

        // Same gate as reportVideoPlayTime: both position and duration must be positive.
        boolean timeSpentSuccess = floatTime > 0 && starTimes > 0;
        if (!timeSpentSuccess) {
            return;
        }

        LoadStats resourceStats = new LoadStats();
        resourceStats.setStartTime(videoMode.getBufferedPosition());
        resourceStats.setEndTime(floatTime);

        int mediaResult = session.getIndex();

        JSONObject jsonObject = buildEventParams(adModel, session.getVideoId(), mediaResult, videoModel);

        if (videoModel.flags > 0) {
            try {
                jsonObject.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }

        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<LoadStats> videoCache = new TrackingRecord<>(adModel, videoId, jsonObject, resourceStats);

        videoCache.setReported(videoMode.isLooping());
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(""), starTimes);
            jsonData.put(StringDecoder.decode(""), videoMode.getProgressPercent());
            sendEventWithData(videoCache, StringDecoder.decode(""), jsonData);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""),"",e);
        }
    }

    public static void reportVideoFinish(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState videoMode) {
        if (playerHandle == null || videoMode == null) {
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        long startPlay = videoMode.getPosition();
        long endPlay = videoMode.getDuration();

        // The report is seeded with the state's source info before the time range is set.
        VideoInfoReport videoReport = new VideoInfoReport(videoMode.getSourceInfo());

        videoReport.setStartTime(videoMode.getBufferedPosition());
        videoReport.setEndTime(endPlay);
        int endCached = session.getIndex();

        JSONObject jsonObject = buildEventParams(adModel, session.getVideoId(), endCached, videoModel);

        if (videoModel.flags > 0) {
            try {
                jsonObject.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }
        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<VideoInfoReport> videoCache = new TrackingRecord<>(adModel, videoId, jsonObject, videoReport);

        videoCache.setReported(videoMode.isLooping());

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(""), startPlay);
            jsonData.put(StringDecoder.decode(""), videoMode.getProgressPercent());
            sendEventWithData(videoCache, StringDecoder.decode(""), jsonData);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""),"",e);
        }

        // The context is removed after the send attempt, whether or not the JSON data was built.
        sessions.remove(playerHandle);
    }

    public static void reportVideoPlayEnd(PlayerHandle playerHandle, VideoPlaybackContext.PlaybackState videoMode) {
        if (playerHandle == null || videoMode == null) {
            return;
        }

        VideoPlaybackContext session = sessions.get(playerHandle);
        if (session == null) {
            return;
        }
        VideoModel videoModel = session.getPlayer();
        AdModel adModel = session.getAdModel();
        if (videoModel == null || adModel == null) {
            return;
        }

        long totalPlayed = videoMode.getPosition();
        long startTime = videoMode.getDuration();

        // Percent takes the ad index and count takes the skip count; unlike the other reports, no
        // flags key is added and the session stays registered.
        BufferStats bufferState = new BufferStats();

        bufferState.setStartTime(videoMode.getBufferedPosition());
        bufferState.setEndTime(startTime);

        bufferState.setPercent(videoMode.getAdIndex());
        bufferState.setCount(videoMode.getSkipCount());

        int waiting = session.getIndex();

        JSONObject jsonObject = buildEventParams(adModel,
                session.getVideoId(), waiting, videoModel);

        String videoId = AdCacheUtils.getCacheKey(adModel);

        TrackingRecord<BufferStats> videoCache = new TrackingRecord<>(adModel, videoId, jsonObject, bufferState);

        videoCache.setReported(videoMode.isLooping());

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(""), totalPlayed);
            jsonData.put(StringDecoder.decode(""), videoMode.getProgressPercent());
            sendEventWithData(videoCache, StringDecoder.decode(""), jsonData);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""),"",e);
        }
    }

    /**
     * 发送事件
     *
     * @param record    视频记录
     * @param eventType 事件类型
     */
    public static void sendEvent(TrackingRecord<?> record, String eventType) {
        // The null data becomes an empty JSON object in sendEventInternal.
        sendEventInternal(record, eventType, null, null);
    }

    /**
     * 发送事件数据
     *
     * @param record    视频记录
     * @param eventType 事件类型
     * @param eventData 事件数据
     */
    public static void sendEventWithData(TrackingRecord<?> record, String eventType, JSONObject eventData) {
        sendEventInternal(record, eventType, eventData, null);
    }

    /**
     * Builds the event immediately with the current wall-clock time; the payload and tracker JSON
     * are merged only when AdEventLogger calls fillEvent.
     */
    public static void sendEventInternal(TrackingRecord<?> record, String eventName, JSONObject eventData, final PlayProgressTracker playProgressTracker) {
        // A null record sends nothing.
        if (record == null) {
            return;
        }

        final JSONObject dataObject = eventData == null ? new JSONObject() : eventData;
        String resolvedEventName = eventName;

        // reported records of two session types get a prefix on the event name
        if (record.isReported() && !TextUtils.isEmpty(record.getSessionId())) {
            String sessionType = record.getSessionId();
            if (StringDecoder.decode("").equals(sessionType)
                    || StringDecoder.decode("").equals(sessionType)) {
                resolvedEventName = StringDecoder.decode("") + eventName;
            }
        }

        // A final copy is needed because the anonymous callback can only capture effectively final
        // locals.
        final String finalEventName = resolvedEventName;
        AdEventLogger.reportWithCallback(System.currentTimeMillis(), record.getAdModel(), record.getSessionId(), resolvedEventName, dataObject, playProgressTracker, new EventCallback() {
            @Override
            public void fillEvent(JSONObject jsonObject) throws JSONException {
                // Merge the payload into the extra data if available
                JSONObject extraData = record.getExtra();
                // The payload writes its fields into the record's extra JSON, so the merged object
                // goes out as one string.
                if (record.getPayload() != null) {
                    record.getPayload().writeTo(extraData);
                }
                // The check uses the possibly prefixed name, so a prefixed event only matches if
                // the prefixed form is listed.
                if (StringDecoder.decode("").equals(finalEventName) ||
                        StringDecoder.decode("").equals(finalEventName) ||
                        StringDecoder.decode("").equals(finalEventName)) {
                    // A null tracker leaves the extra data without progress fields even for
                    // matching names.
                    if (playProgressTracker != null) {
                        playProgressTracker.fillJson(extraData);
                    }
                }
                // The extra JSON is stored as a string value under one key, not as a nested
                // object.
                jsonObject.put(StringDecoder.decode(""), extraData.toString());
            }
        });
    }


    /**
     * Passes the tracker with no data, as reportVideoCache uses it.
     */
    public static void sendEventWithCallback(TrackingRecord<?> record, String eventType, PlayProgressTracker progressTracker) {
        sendEventInternal(record, eventType, null, progressTracker);
    }

    public static void registerVideoSession(AdModel adModel, PlayerHandle playerHandle, VideoModel videoModel) {
        // Any null argument leaves no session, so every later report for this handle returns
        // early.
        if (adModel == null || playerHandle == null || videoModel == null) {
            return;
        }

        String sessionId = IdGenerator.newId();
        // The index is 1 when the cache dir already holds the video and 2 otherwise, and the same
        // value goes into both the context and the params.
        boolean isCached = CacheDirFactory.getICacheDir(adModel.getCacheDirId()).isCached(videoModel);
        VideoPlaybackContext ctx = new VideoPlaybackContext(SystemClock.elapsedRealtime(), sessionId, isCached ? 1 : 2, videoModel, adModel);

        // put replaces any earlier context for the same handle, starting a fresh session id.
        sessions.put(playerHandle, ctx);

        // Built from the new sessionId, so every later event for this handle carries the same id.
        JSONObject params = buildEventParams(adModel, sessionId, isCached ? 1 : 2, videoModel);
        String videoId = AdCacheUtils.getCacheKey(adModel);


        if (videoModel.flags > 0) {
            try {
                params.put(StringDecoder.decode(""), videoModel.flags);
            } catch (JSONException e) {
                Logger.error(StringDecoder.decode(""),"",e);
            }
        }

        TrackingRecord videoRecord = new TrackingRecord<>(adModel, videoId, params, null);
        // The reported flag comes from mode -1 here, not from looping, and the record has no
        // payload.
        videoRecord.setReported(videoModel.getMode() == -1);

        sendEvent(videoRecord, StringDecoder.decode(""));
    }

    public static String getCacheFilePath(VideoModel videoModel) {
        // The key is the parent directory and the cache key the file name, joined with the
        // platform separator.
        File cacheDir = new File(videoModel.getKey(), videoModel.getCacheKey());
        return cacheDir.getAbsolutePath();
    }

    public static long computeVideoDuration(VideoModel videoModel) {
        if (videoModel == null) {
            return 0;
        }
        // The secondary params are chosen when the model says it uses them; the primary ones
        // otherwise.
        VideoParams videoParams = videoModel.isUsingSecondaryParams()
                ? videoModel.getSecondaryParams()
                : videoModel.getPrimaryParams();
        long fileSize = 0;
        if (videoParams != null) {
            // The duration is scaled by 1000 and truncated toward zero; for example 12.3456 gives
            // 12345, and null params give 0.
            Double dTime = Double.valueOf(videoParams.getDuration() * 1000.0);
            fileSize = dTime.longValue();
        }
        return fileSize;
    }

    public static void reportVideoStats(final AdModel adModel, final VideoModel videoModel, final VideoPlaybackContext.PlaybackState playbackState) {
        // The instance returned here is not kept; the send goes through the static
        // sendWithSampling.
        LogReporter.getInstance();
        LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), VideoReporter.getVideoDuration(videoModel));
                jsonObject.put(StringDecoder.decode(""), playbackState.getDuration());
                jsonObject.put(StringDecoder.decode(""), CacheDirFactory.getCacheType());
                jsonObject.put(StringDecoder.decode(""), videoModel.getUrl());
                jsonObject.put(StringDecoder.decode(""), VideoReporter.getCachePath(videoModel));
                jsonObject.put(StringDecoder.decode(""), videoModel.getMode());
                // A null ad model gives sequence 0; the JSON string is passed through
                // setReportUrl.
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setSequence((adModel != null) ? adModel.getSequenceId() : 0).setReportUrl(jsonObject.toString());
            }
        });

    }
}
