/*
 * Plays a video ad inside a native view and reports its progress to tracking and to an OMID
 * session. The constructor may open an OMID session on the container, and it builds the
 * NativeVideoPlayer view. startPlayVideo creates a LoopingSpeedPlayer, registers playerListener
 * and starts playback from currentPosition through startPlayback. Player callbacks arrive on
 * playerListener, which updates the shared position, duration and timing fields, forwards events
 * to the ad's extra data, TrackerRegistry and OMID, and posts view work to uiHandler.
 * onRenderStart arms the timeout Runnable, and most other callbacks cancel it. releaseResources
 * nulls the player, so startPlayVideo must run again before anything can play.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.model.PlayerError;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.view.PlayerView;
import com.bykv.vk.openvk.component.video.util.PlayerUtils;
import com.bytedance.sdk.component.adexpress.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.data.OmidSessionManager;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.base.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.layout.TTVideoPlayLayoutForLiveLayout;
import com.bytedance.sdk.openadsdk.report.PlayProgressTracker;
import com.bytedance.sdk.openadsdk.tracking.impression.TrackerRegistry;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import com.iab.omid.library.bytedance2.adsession.FriendlyObstructionPurpose;
import text.StringDecoder;

public class NativeVideoPlayController extends BaseVideoController {

    /** OMID 会话，满足条件时在构造中创建 */
    public OmidSessionManager mOmidSessionManager;
    /**
     * Slot type copied from the model at construction; its string form is the key for the settings
     * lookups of the render-type-4 timeout and the OMID skip offsets.
     */
    public final int slotType;
    /**
     * Tracker supplied by the caller; it is rebound through bindAdInfo and bindAdInfoForPlay on
     * ready, progress, loop and completion events.
     */
    public final PlayProgressTracker adInfo;

    // 播放状态追踪（毫秒级）
    public long playStartTime = 0L;
    /**
     * Wall-clock milliseconds from the last playStartTime to finishPlayback; reset to 0 in
     * startPlayVideo and passed to both the completion and the error callbacks.
     */
    public long playedDuration = 0L;
    /**
     * Set by the first finishPlayback so that the forced jump to the end happens once; while it is
     * false and loading is set, pauseVideo and pauseIfPlaying report a pause.
     */
    public boolean isPrepared = false;
    /**
     * Holds the interval given to onPlayReady, recorded only when the loading flag is clear.
     */
    public long lastPosition = 0L;
    /**
     * Computed in startPlayVideo from whether the video URL starts with the decoded prefix.
     */
    public boolean isRemoteUrl = false;

    // ============================================================
    // 播放器监听器
    // ============================================================
    public final LoopingSpeedPlayer.ProgressListener playerListener = new LoopingSpeedPlayer.ProgressListener() {
        // Guards the early completion in onProgressChanged. Nothing sets it back to true, and this
        // listener is a single final instance, so the early completion fires at most once per
        // controller.
        public boolean skipOne = true;

        // Serves as the completion path: posts finishPlayback to the UI thread, sends complete and
        // end-card events at the current play time, then reports tracker event 5 and OMID quartile
        // 9. onProgressChanged also calls it directly when under 500 ms remain.
        @Override
        public void onPlayStart(VideoPlayer player) {
            Logger.info(logTag, StringDecoder.decode(""));
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishPlayback();
                }
            });

            // Both the ad data and its extra may be absent; in that case only the tracker and OMID
            // reports below run.
            AdData adData = adModel.getAdData();
            if (adData != null && adData.getExtra() != null) {
                long pos = getCurrentPlayTime();
                adData.getExtra().sendComplete(pos);
                adData.getExtra().sendEndcard(pos);
            }
            TrackerRegistry.onEvent(adModel, 5);

            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(9);
            }
        }

        @Override
        public void onPlayPause(VideoPlayer videoPlayer) {
            // Cancels the pending timeout so that a pause is not reported as a stall, hides
            // loading on the UI thread and pauses the OMID session.
            Logger.info(logTag, StringDecoder.decode(""));
            uiHandler.removeCallbacks(timeout);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.hideLoading();
                    }
                }
            });
            if (mOmidSessionManager != null) {
                mOmidSessionManager.pauseSessionOnUi();
            }
        }

        @Override
        public void onPlayResume(VideoPlayer videoPlayer) {
            Logger.info(logTag, StringDecoder.decode(""));
        }

        @Override
        public void onPlayFinish(VideoPlayer videoPlayer) {
            // Sends the play event at the stored currentPosition, not at the player's own
            // position, then reports tracker event 3 and OMID quartile 0.
            AdData adData = adModel.getAdData();
            if (adData != null && adData.getExtra() != null) {
                adData.getExtra().sendPlay(currentPosition);
            }
            TrackerRegistry.onEvent(adModel, 3);
            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(0);
            }
        }

        @Override
        public void onPlayPrepare(VideoPlayer player) {
            // Reports tracker event 0 and OMID quartile 1 before playback is ready.
            TrackerRegistry.onEvent(adModel, 0);
            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(1);
            }
        }

        @Override
        public void onPlayReady(VideoPlayer player, long interval) {
            // Clears flag and cancels the timeout armed by onRenderStart, then hides loading on
            // the UI thread.
            Logger.info(logTag, StringDecoder.decode(""));
            flag = false;
            uiHandler.removeCallbacks(timeout);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.hideLoading();
                    }
                }
            });

            // While the loading flag is set this block is skipped, so a ready event during loading
            // neither records lastPosition nor calls prepareSource again.
            if (!loading.get()) {
                lastPosition = interval;
                bindAdInfo(adInfo);
                prepareSource();
            }

            if (mOmidSessionManager != null) {
                mOmidSessionManager.trackLoaded();
            }
            TrackerRegistry.onEvent(adModel, 0);
        }

        @Override
        public void onPlayError(VideoPlayer player, PlayerError error) {
            // Logs the code, extra and message, then reports to playbackCallback on the UI thread
            // with the played milliseconds and the percent reached. After that it forwards the
            // error through dispatchPlayerEvent and reports tracker event 6 and OMID quartile 14.
            Logger.error(logTag,
                    StringDecoder.decode("")
                            + error.getCode() + StringDecoder.decode("")
                            + error.getExtra() + StringDecoder.decode("") + error.getMessage());
            uiHandler.removeCallbacks(timeout);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.hideLoading();
                    }
                    if (playbackCallback != null) {
                        playbackCallback.onError(playedDuration, PlayerUtils.getPercent(currentPosition, totalDuration));
                    }
                }
            });
            dispatchPlayerEvent(error);
            TrackerRegistry.onEvent(adModel, 6);
            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(14);
            }
        }

        @Override
        public void onBufferChanged(VideoPlayer player, boolean loading) {
            // Either buffering state cancels the timeout and hides loading; the loading argument
            // is only logged.
            Logger.info(logTag, StringDecoder.decode("") + loading);
            uiHandler.removeCallbacks(timeout);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onSizeChanged(VideoPlayer player, final int width, final int height) {
            // The player, width and height arguments are only logged, so dispatchSizeChanged can
            // pass null and zeros. On the UI thread a display percent of exactly 100 picks a
            // strategy. Fit mode, render type 4 or scale type 3 use fitVideoToContainer(true).
            // Scale type 0 uses adjustLayoutFit, and any other scale type uses
            // adjustLayoutToScreen. Any other display percent letterboxes the video into the
            // container through adjustVideoLayout.
            Logger.info(logTag, StringDecoder.decode("")
                    + width + StringDecoder.decode("") + height);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFullProgress()) {
                        if (AdFlagUtils.shouldFitVideo(adModel)
                                || videoSettings.renderType == 4) {
                            fitVideoToContainer(true);
                        } else if (adModel.getScaleType() == 3) {
                            fitVideoToContainer(true);
                        } else if (adModel.getScaleType() == 0) {
                            adjustLayoutFit();
                        } else {
                            adjustLayoutToScreen();
                        }
                    } else {
                        adjustVideoLayout();
                    }
                }
            });
        }

        @Override
        public void onRenderStart(VideoPlayer player, int w, int h, int rotation) {
            // The first rendered frame sets flag, arms the timeout, shows the first frame on the
            // UI thread and reports tracker event 3 and OMID quartile 4.
            Logger.info(logTag, StringDecoder.decode("")
                    + w + StringDecoder.decode("") + h + StringDecoder.decode("") + rotation);
            flag = true;
            // This is the only place the timeout is armed; if no later ready, pause, buffer, stop,
            // error or completion callback cancels it, the timeout Runnable calls
            // playbackCallback.onTimeout.
            scheduleTimeout();
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.onFirstFrame();
                    }
                }
            });
            TrackerRegistry.onEvent(adModel, 3);
            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(4);
            }
        }

        @Override
        public void onPlayStopped(VideoPlayer player, int mode) {
            // Clears flag and the timeout, hides loading, and reports tracker event 0 and OMID
            // quartile 5 with the stop mode.
            Logger.info(logTag, StringDecoder.decode("") + mode);
            flag = false;
            uiHandler.removeCallbacks(timeout);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (nativePlayer != null) {
                        nativePlayer.hideLoading();
                    }
                }
            });
            TrackerRegistry.onEvent(adModel, 0);
            if (mOmidSessionManager != null) {
                mOmidSessionManager.reportQuartile(5);
            }
        }

        @Override
        public void onProgressChanged(VideoPlayer player, long currentPosition, long duration) {
            // Drops updates within 50 ms of the stored position in either direction. For example,
            // with 1000 stored, 1030 is ignored and 1060 is applied; this keeps UI posts and
            // tracking calls to about one per 50 ms of playback.
            if (Math.abs(currentPosition - NativeVideoPlayController.this.currentPosition) < 50L) {
                return;
            }
            bindAdInfo(adInfo);
            onProgressUpdate(currentPosition, duration);

            // 更新 Omid 跟踪器
            AdData adData = adModel.getAdData();
            if (adData != null && adData.getExtra() != null) {
                // The OMID session is passed through even when it is null.
                adData.getExtra().reportProgress(currentPosition, duration, mOmidSessionManager);
            }

            // 剩余时间 < 500ms → 触发 onPlayStart（视频即将播完的预触发）
            if (skipOne && duration - currentPosition < 500L) {
                skipOne = false;
                onPlayStart(player);
            }
        }

        @Override
        public void onProgress(int totalMs, int loadedMs) {
            // The total and loaded values are ignored. The player's play count is copied into
            // videoSettings, the player state is reset and loading is cleared, and adInfo is bound
            // both for play and for display.
            bindAdInfoForPlay(adInfo);
            int playCount = player.getPlayCount();
            videoSettings.playCount = playCount;
            resetPlayer();
            loading.set(false);
            bindAdInfo(adInfo);
        }

        @Override
        public void onPlayLoop(VideoPlayer player, int count) { }
    };

    /**
     * Posted by scheduleTimeout and removed by most player callbacks; when it fires with a
     * callback present, it runs the onVideoReady hook before onTimeout.
     */
    public final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (playbackCallback != null) {
                onVideoReady();
                playbackCallback.onTimeout();
            }
        }
    };

    // ============================================================
    // 构造
    // ============================================================
    public NativeVideoPlayController(
            Context context,
            ViewGroup videoWrapper,
            AdModel model,
            PlayProgressTracker info) {
        // adModel, container, nativePlayer and uiHandler used below are base-class fields, so this
        // call must stay first.
        super(context, model, videoWrapper);
        this.adInfo = info;
        this.slotType = model.getSlotType();

        // 初始化 Omid 跟踪器
        if (model.isOmidEnabled() && model.getAdData() != null && container != null) {
            if (mOmidSessionManager == null) {
                mOmidSessionManager = OmidSessionManager.create();
            }
            mOmidSessionManager.initNativeSession(container, model.getAdData().getTrackEvents());
        }

        // The view is built with the application context and a fresh layout; this controller is
        // passed in and also set as its callback, so view events reach onViewClick.
        nativePlayer = new NativeVideoPlayer(
                context.getApplicationContext(),
                new TTVideoPlayLayoutForLiveLayout(context),
                true,
                Gravity.CENTER,
                adModel,
                this);
        nativePlayer.setCallback(this);
    }

    // ============================================================
    // 播放控制
    // ============================================================

    /**
     * 启动视频播放：预配置播放器选项后，在就绪时从当前位置开始播放。
     */
    private void startPlayback() {
        // Player options and video settings are applied before the deferred start. playStartTime
        // is set here and set again when the start actually runs, so playedDuration is measured
        // from the real start.
        player.setPlayerOptions(getPlayerOptions());
        player.setVideoSettings(videoSettings);
        playStartTime = System.currentTimeMillis();
        nativePlayer.setVisibility(View.GONE);
        nativePlayer.setVisibility(View.VISIBLE);

        // The start is deferred through runWhenReady; the null check covers a release that happens
        // before the Runnable runs.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (player == null) {
                    return;
                }
                playStartTime = System.currentTimeMillis();
                nativePlayer.setPlayState(0);
                player.start(true, currentPosition, muted);
            }
        });
    }

    /**
     * 根据渲染类型计算超时时间：类型 1、2 取配置的秒数，类型 4 取按广告位配置的毫秒数，其余为 5s。
     */
    private void scheduleTimeout() {
        // For example, render type 1 with 5 configured seconds waits 5000 ms, and type 4 takes the
        // per-slot millisecond value. Any other type waits 5000 ms.
        int renderType = videoSettings.renderType;
        int timeoutMs;
        if (renderType == 2 || renderType == 1) {
            timeoutMs = AdSdkManager.getSettings().getTimeoutSeconds() * 1000;
        } else if (renderType == 4) {
            timeoutMs = AdSdkManager.getSettings().getTimeoutMillis(String.valueOf(slotType));
        } else {
            timeoutMs = 5000;
        }
        // Removing the timeout first keeps at most one instance pending, so repeated render starts
        // restart the countdown instead of stacking timeouts.
        uiHandler.removeCallbacks(timeout);
        uiHandler.postDelayed(timeout, timeoutMs);
    }

    /**
     * 播放完成处理：记录播放时长、补记进度并通知回调。
     */
    private void finishPlayback() {
        // Without a view there is nothing to finish, so neither the played time nor the completion
        // callback is produced.
        if (nativePlayer == null) {
            return;
        }
        uiHandler.removeCallbacks(timeout);
        nativePlayer.hideLoading();
        // 播放时长（毫秒）
        playedDuration = System.currentTimeMillis() - playStartTime;

        // The first completion forces progress, maxPosition and currentPosition to totalDuration.
        // For example, an early completion at 14600 of 15000 is reported as 100 percent. Later
        // calls skip this block but still call onComplete.
        if (!isPrepared) {
            isPrepared = true;
            onProgressUpdate(totalDuration, totalDuration);
            maxPosition = totalDuration;
            currentPosition = totalDuration;
            bindAdInfoForPlay(adInfo);
        }
        if (playbackCallback != null) {
            playbackCallback.onComplete(playedDuration,
                    PlayerUtils.getPercent(currentPosition, totalDuration));
        }
        // Marks playback as finished for the base class once the callback has run.
        finished = true;
    }

    // ============================================================
    // 布局调整
    // ============================================================

    /** 配置值是否为满值（100）。 */
    private boolean isFullProgress() {
        // An exact float comparison, so only a display percent of exactly 100 counts as full.
        return adModel.getDisplayPercent() == 100.0F;
    }

    /**
     * 按视频比例在容器内居中显示。
     */
    private void adjustVideoLayout() {
        // Any failure, including a view that is not yet measured, is logged and leaves the layout
        // unchanged.
        try {
            if (getRenderView() == null || player == null || container == null) {
                return;
            }
            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();
            float videoWidth = player.getVideoWidth();
            float videoHeight = player.getVideoHeight();

            float finalWidth = containerWidth;
            float finalHeight = containerHeight;
            // Scales by the axis that limits the video. For example, with a 1080x600 container and
            // a 1920x1080 video, 1.78 <= 1.8, so the width becomes 600/1080*1920, giving 1066x600
            // centred.
            if (videoWidth / (finalWidth * 1.0F) <= videoHeight / (1.0F * finalHeight)) {
                finalWidth = finalHeight / videoHeight * videoWidth;
            } else {
                finalHeight = finalWidth / videoWidth * videoHeight;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) finalWidth, (int) finalHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(params);
            } else if (getRenderView() instanceof SurfaceView) {
                ((SurfaceView) getRenderView()).setLayoutParams(params);
            }
        } catch (Throwable e) {
            Logger.info(logTag,
                    StringDecoder.decode(""), e);
        }
    }

    /**
     * 判断是否应跳过布局调整。
     * 条件：渲染视图为空、player 为空，或广告配置不允许调整。
     */
    private boolean shouldSkipLayout() {
        // Also skips when the model carries a layout override or layout mode 1.
        // fitVideoToContainer ignores this result when called with true.
        return getRenderView() == null
                || player == null
                || adModel.getLayoutOverride() != null
                || adModel.getLayoutMode() == 1;
    }

    /**
     * 按视频比例和屏幕比例自动适配布局（居中），支持横竖屏广告场景。
     */
    private void adjustLayoutToScreen() {
        // Sizes from the screen rather than the container. It resizes both the render view and the
        // container to the result.
        try {
            Logger.info(logTag, StringDecoder.decode("")
                    + adModel.getAdId());
            if (shouldSkipLayout()) {
                return;
            }
            Logger.info(logTag, StringDecoder.decode(""));

            boolean portrait = adModel.getOrientation() == 1;
            int[] screenWh = DisplayUtils.getScreenSize(AdSdkManager.getContext());
            float layoutW = screenWh[0];
            float layoutH = screenWh[1];

            float videoW = player.getVideoWidth();
            float videoH = player.getVideoHeight();

            // 快速判断分支：横竖屏视频与广告方向不一致
            if ((portrait && videoW > videoH) || (!portrait && videoW < videoH)) {
                Logger.debug(logTag,
                        StringDecoder.decode(""));
                fitLayoutToRatio(layoutW, layoutH, videoW, videoH, portrait);
                return;
            }

            float videoRatio = videoW / videoH;
            float layoutRatio = layoutW / layoutH;

            Logger.debug(logTag,
                    StringDecoder.decode("")
                            + layoutH + StringDecoder.decode("") + layoutW);
            Logger.debug(logTag,
                    StringDecoder.decode("")
                            + videoH + StringDecoder.decode("") + videoW);
            Logger.debug(logTag,
                    StringDecoder.decode("")
                            + videoRatio + StringDecoder.decode("") + layoutRatio
                            + StringDecoder.decode("") + 0.5625F
                            + StringDecoder.decode("") + 1.7777778F);

            float finalWidth;
            float finalHeight;
            boolean ratioMatch = false;

            // An exact 9:16 video on a portrait screen narrower than 9:16 is sized to the full
            // height. For example, a 1080x2400 screen (0.45) with a 720x1280 video gives
            // 1350x2400. The landscape branch mirrors this for 16:9.
            if (portrait) {
                if (layoutRatio < 0.5625F && videoRatio == 0.5625F) {
                    ratioMatch = true;
                    finalWidth = 9.0F * layoutH / 16.0F;
                    finalHeight = layoutH;
                } else {
                    finalHeight = videoH;
                    finalWidth = videoW;
                }
            } else {
                if (layoutRatio > 1.7777778F && videoRatio == 1.7777778F) {
                    ratioMatch = true;
                    finalHeight = 9.0F * layoutW / 16.0F;
                    finalWidth = layoutW;
                } else {
                    finalHeight = videoH;
                    finalWidth = videoW;
                }
            }

            Logger.info(logTag,
                    StringDecoder.decode("")
                            + finalHeight + StringDecoder.decode("") + finalWidth);
            // Without an exact ratio match, the video size chosen above is discarded and the full
            // screen size is used.
            if (!ratioMatch) {
                Logger.info(logTag,
                        StringDecoder.decode("")
                                + layoutH + StringDecoder.decode("") + layoutW);
                finalHeight = layoutH;
                finalWidth = layoutW;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) finalWidth, (int) finalHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(params);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(params);
                }

                // The container is set to the same size so that its bounds match the render view.
                ViewGroup.LayoutParams wrapperParams = container.getLayoutParams();
                if (wrapperParams != null) {
                    wrapperParams.height = (int) finalHeight;
                    wrapperParams.width = (int) finalWidth;
                    container.setLayoutParams(wrapperParams);
                }
            }
            Logger.debug(logTag, StringDecoder.decode(""));
        } catch (Throwable e) {
            Logger.info(logTag,
                    StringDecoder.decode(""), e);
        }
    }

    /**
     * 按屏幕尺寸和广告方向适配视频宽高比。
     */
    private void adjustLayoutFit() {
        try {
            // Unlike adjustLayoutToScreen this skips only on a missing view or player, ignoring
            // the layout override and mode.
            if (getRenderView() == null || player == null) {
                return;
            }
            boolean portrait = adModel.getOrientation() == 1;
            int[] screenWh = DisplayUtils.getScreenSize(AdSdkManager.getContext());
            fitLayoutToRatio(screenWh[0], screenWh[1],
                    player.getVideoWidth(), player.getVideoHeight(), portrait);
            Logger.debug(logTag, StringDecoder.decode(""));
        } catch (Throwable e) {
            Logger.warn(logTag,
                    StringDecoder.decode(""), e);
        }
    }

    /**
     * 手动触发尺寸变更处理。
     */
    public void dispatchSizeChanged() {
        // Reruns the layout choice in onSizeChanged without a player event.
        playerListener.onSizeChanged(null, 0, 0);
    }

    /**
     * 播放未完成且加载标记已置位时上报暂停。
     */
    public void pauseIfPlaying() {
        // Reports a pause only before the first completion and while loading is set, and sends the
        // pause event at the current play time.
        if (!isPrepared && loading.get()) {
            reportPause();
            AdData adData = adModel.getAdData();
            if (adData != null && adData.getExtra() != null) {
                adData.getExtra().sendPause(getCurrentPlayTime());
            }
        }
    }

    /** 当前渲染视图（TextureView/SurfaceView）。 */
    public RenderView getRenderView() {
        // Null until nativePlayer exists; every layout method checks it before resizing.
        return nativePlayer != null ? nativePlayer.getRenderView() : null;
    }

    /** 向 OMID 会话上报事件 2。 */
    public void reportPlayStart() {
        // Reports OMID quartile 2 when a session exists.
        if (mOmidSessionManager != null) {
            mOmidSessionManager.reportQuartile(2);
        }
    }

    // ============================================================
    // 视频尺寸适配
    // ============================================================

    /** 按视频原始尺寸居中，容器有高度时等比缩放以适配容器。 */
    public void fitVideoToContainer(boolean isFullScreen) {
        // First applies the raw video pixel size centred. When the container has a height, it
        // rescales by the smaller of the width and height ratios so that the whole frame fits.
        try {
            Logger.info(logTag,
                    StringDecoder.decode("")
                            + adModel.getAdId());
            if (shouldSkipLayout() && !isFullScreen) {
                return;
            }
            Logger.info(logTag,
                    StringDecoder.decode(""));

            float videoW = player.getVideoWidth();
            float videoH = player.getVideoHeight();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) videoW, (int) videoH);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null) {
                if (getRenderView() instanceof TextureView) {
                    ((TextureView) getRenderView()).setLayoutParams(params);
                } else if (getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) getRenderView()).setLayoutParams(params);
                }

                ViewGroup.LayoutParams wrapperParams = container.getLayoutParams();
                int containerH = container.getHeight();
                // For example, with a 1080x608 container and a 1280x720 video, the scale is
                // min(0.84375, 0.8444) = 0.84375, giving 1080x607. With zero height only the raw
                // size stays applied.
                if (containerH > 0) {
                    float scale = Math.min(container.getWidth() / videoW, containerH / videoH);
                    if (wrapperParams != null) {
                        params.width = (int) (videoW * scale);
                        params.height = (int) (videoH * scale);
                        if (getRenderView() instanceof TextureView) {
                            ((TextureView) getRenderView()).setLayoutParams(params);
                        } else if (getRenderView() instanceof SurfaceView) {
                            ((SurfaceView) getRenderView()).setLayoutParams(params);
                        }
                        // Only render type 4 also shrinks the container to the scaled video; other
                        // types keep the container size.
                        if (videoSettings.renderType == 4) {
                            wrapperParams.width = params.width;
                            wrapperParams.height = params.height;
                            container.setLayoutParams(wrapperParams);
                        }
                    }
                }
            }
            Logger.debug(logTag, StringDecoder.decode(""));
        } catch (Throwable e) {
            Logger.info(logTag,
                    StringDecoder.decode(""), e);
        }
    }

    // ============================================================
    // BaseVideoController 生命周期
    // ============================================================

    @Override
    public void onRelease() {
        releaseResources();
    }

    /**
     * Despite its name, this restarts playback. A paused player that is visible resumes from its
     * last position when ConfigManager enables resume, or uses fallbackPlay otherwise. A paused
     * player that is not visible only rebinds playInfo, and a player that is not paused is started
     * from currentPosition. After that, the pause is reported under the same condition as
     * pauseIfPlaying.
     */
    @Override
    public void pauseVideo() {
        if (nativePlayer != null) {
            nativePlayer.reset();
            nativePlayer.hideOverlay();
            nativePlayer.hideControls();
        }
        Logger.debug(logTag, StringDecoder.decode(""),
                visible);
        if (player != null) {
            if (player.isPaused()) {
                if (visible) {
                    if (ConfigManager.isResumeEnabled()) {
                        player.setState(3);
                        player.start(false, player.getLastPosition(), muted);
                    } else {
                        fallbackPlay();
                    }
                } else {
                    bindAdInfoForPlay(playInfo);
                }
                Logger.debug(logTag,
                        StringDecoder.decode(""),
                        visible);
            } else {
                player.start(false, currentPosition, muted);
            }
        }
        if (!isPrepared && loading.get()) {
            reportPause();
            AdData adData = adModel.getAdData();
            if (adData != null && adData.getExtra() != null) {
                adData.getExtra().sendPause(getCurrentPlayTime());
            }
        }
    }

    @Override
    public void releaseResources() {
        // An already released controller returns here, so a second call touches neither the view,
        // uiHandler nor OMID.
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        if (nativePlayer != null) {
            nativePlayer.release();
        }
        uiHandler.removeCallbacks(timeout);
        // Clears every pending post on uiHandler, including queued progress, loading and
        // completion updates, so none of them can touch the released view.
        uiHandler.removeCallbacksAndMessages(null);
        if (mOmidSessionManager != null) {
            mOmidSessionManager.pauseSessionOnUi();
        }
    }

    @Override
    public boolean startPlayVideo(@NonNull VideoModel videoModel) {
        // Only one player per controller; a second call before release returns false without
        // changing state.
        if (player != null) {
            Logger.error(logTag, StringDecoder.decode(""));
            return false;
        }
        Logger.debug(logTag, StringDecoder.decode("") + videoModel.getUrl());
        // An empty URL is rejected before any state changes.
        if (TextUtils.isEmpty(videoModel.getUrl())) {
            Logger.error(logTag, StringDecoder.decode(""));
            return false;
        }
        setVideoModel(videoModel);
        videoModel.setSourceType(1);
        isRemoteUrl = !videoModel.getUrl().startsWith(StringDecoder.decode(""));

        // OMID 会话：登记遮挡视图并设置参数
        if (mOmidSessionManager != null) {
            // Despite the name, this holds the OMID skip offset: render type 1 uses the per-slot
            // value and other types use the default per-slot value.
            int timeoutMs;
            if (videoSettings.renderType == 1) {
                timeoutMs = AdSdkManager.getSettings().getSkipOffset(String.valueOf(slotType));
            } else {
                timeoutMs = AdSdkManager.getSettings().getDefaultSkipOffset(String.valueOf(slotType));
            }
            ViewGroup wrapper = container;
            if (wrapper != null) {
                View parentView = (View) wrapper.getParent();
                if (parentView != null) {
                    try {
                        // The buttons are looked up in the container's parent and registered as
                        // friendly obstructions; lookups may find nothing, and any failure here is
                        // ignored so that playback still starts.
                        View closeBtn = parentView.findViewById(ViewIds.CLOSE_BUTTON);
                        View volumeBtn = parentView.findViewById(520093757);
                        View playBtn = parentView.findViewById(ViewIds.PLAY_BUTTON);
                        // 登记为友好遮挡视图
                        mOmidSessionManager.addObstruction(closeBtn, FriendlyObstructionPurpose.OTHER);
                        mOmidSessionManager.addObstruction(playBtn, FriendlyObstructionPurpose.OTHER);
                        mOmidSessionManager.addObstruction(volumeBtn, FriendlyObstructionPurpose.OTHER);
                    } catch (Throwable ignored) {
                        // 忽略登记失败
                    }
                }
            }
            // Passes the offset together with whether it is positive, so an offset of 0 marks the
            // ad as not skippable.
            mOmidSessionManager.updateProgress(timeoutMs, timeoutMs > 0);
        }

        // Resets player state before applying the model's start position, so a start position
        // above 0 is not lost. maxPosition only grows.
        resetPlayer();
        if (videoModel.getStartPosition() > 0L) {
            currentPosition = videoModel.getStartPosition();
            maxPosition = Math.max(maxPosition, currentPosition);
        }
        if (nativePlayer != null) {
            nativePlayer.reset();
            nativePlayer.prepare();
            nativePlayer.setVideoSize(videoModel.getQuality(), videoModel.getMaxHeight());
            nativePlayer.attachContainer(container);
        }

        // Order matters here: the listener is attached before prepareVideo and startPlayback, so
        // that no early callback is missed, and playedDuration is cleared before the new run.
        player = new LoopingSpeedPlayer();
        player.addListener(playerListener);
        prepareVideo();
        playedDuration = 0L;
        startPlayback();
        return true;
    }

    @Override
    public void onVideoError(boolean playable, int errorCode) {
        // Any video error releases everything, whatever the arguments.
        releaseResources();
    }

    // ============================================================
    // 辅助布局工具
    // ============================================================

    /**
     * 按屏幕尺寸和视频宽高比计算渲染视图尺寸（居中）。
     * <p>视频尺寸无效时改用广告配置的视频尺寸；视频方向与 inverse 不符时不调整。
     */
    private void fitLayoutToRatio(float layoutW, float layoutH, float videoW, float videoH, boolean inverse) {
        // Fits one screen axis and derives the other from the video aspect ratio; inverse selects
        // a portrait ad, which expects a landscape video.
        try {
            Logger.debug(logTag,
                    StringDecoder.decode("")
                            + layoutW + StringDecoder.decode("")
                            + layoutH + StringDecoder.decode("") + videoW
                            + StringDecoder.decode("") + videoH
                            + StringDecoder.decode("") + inverse);
            // Uses the model's video size when the player reports none; if that is also missing,
            // the method leaves the layout unchanged.
            if (videoW <= 0.0F || videoH <= 0.0F) {
                videoW = adModel.getVideoInfo().getWidth();
                videoH = adModel.getVideoInfo().getHeight();
            }
            if (videoH <= 0.0F || videoW <= 0.0F) {
                return;
            }

            RelativeLayout.LayoutParams params;
            // For a portrait ad with a 1920x1080 video on a 1080x2400 screen, the size is
            // 1080x607; a portrait video returns unchanged. The other branch, on a 2400x1080
            // screen with a 720x1280 video, gives 607x1080.
            if (inverse) {
                if (videoW < videoH) {
                    return;
                }
                Logger.debug(logTag,
                        StringDecoder.decode(""));
                params = new RelativeLayout.LayoutParams(
                        (int) layoutW, (int) (videoH * layoutW / videoW));
            } else {
                if (videoW > videoH) {
                    return;
                }
                Logger.debug(logTag,
                        StringDecoder.decode(""));
                params = new RelativeLayout.LayoutParams(
                        (int) (videoW * layoutH / videoH),
                        (int) layoutH);
            }

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() == null) {
                return;
            }
            if (getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(params);
            } else if (getRenderView() instanceof SurfaceView) {
                ((SurfaceView) getRenderView()).setLayoutParams(params);
            }

            ViewGroup.LayoutParams wrapperParams = container.getLayoutParams();
            // The container follows the render view only when the context is supported and the
            // container has already been laid out with a height.
            if (ContextUtils.isSupported(AdSdkManager.getContext())
                    && container.getHeight() > 0
                    && wrapperParams != null) {
                wrapperParams.width = params.width;
                wrapperParams.height = params.height;
                container.setLayoutParams(wrapperParams);
            }
        } catch (Throwable e) {
            Logger.warn(logTag,
                    StringDecoder.decode(""), e);
        }
    }

    @Override
    public boolean isVideoSupported() {
        // Always true for this controller.
        return true;
    }

    @Override
    public void onViewClick(
            PlayerView container,
            View v) {
        // Without a player, a click does nothing.
        if (player == null) {
            return;
        }
        // Playing pauses and shows the paused UI. A player that is neither playing nor paused
        // reattaches the view and seeks to currentPosition, and a paused player restarts through
        // pauseVideo.
        if (player.isPlaying()) {
            pausePlayback();
            nativePlayer.updatePlayButton(true, false);
            nativePlayer.showPaused();
        } else if (!player.isPaused()) {
            if (nativePlayer != null) {
                nativePlayer.attachContainer(this.container);
            }
            seekTo(currentPosition);
            if (nativePlayer != null) {
                nativePlayer.updatePlayButton(false, false);
            }
        } else {
            pauseVideo();
            if (nativePlayer != null) {
                nativePlayer.updatePlayButton(false, false);
            }
        }
    }

    /**
     * 供播放器回调打标：更新 currentPosition / totalDuration 并通知 UI 回调。
     */
    private void onProgressUpdate(final long currentPosition, final long totalDuration) {
        // The model, the fields and the percent are updated on the caller's thread, and only the
        // view and callback updates are posted. For example, 7500 of 15000 posts 50 percent.
        adModel.setCurrentPosition(currentPosition);
        this.currentPosition = currentPosition;
        this.totalDuration = totalDuration;
        final int percent = PlayerUtils.getPercent(currentPosition, totalDuration);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                nativePlayer.setProgress(currentPosition, totalDuration);
                nativePlayer.setProgressPercent(percent);
                try {
                    // A failing callback is logged so that it cannot break the posted UI update.
                    if (playbackCallback != null) {
                        playbackCallback.onProgress(currentPosition, totalDuration);
                    }
                } catch (Throwable e) {
                    Logger.info(logTag,
                            StringDecoder.decode(""), e);
                }
            }
        });
    }

    /**
     * Empty hook that the timeout Runnable calls before onTimeout.
     */
    public void onVideoReady() { }
}
