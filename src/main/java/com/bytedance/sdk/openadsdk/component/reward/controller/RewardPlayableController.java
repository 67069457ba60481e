/*
 * Drives the playable (interactive) part of a rewarded ad screen: its loading view, the web view
 * that loads the playable page, the JavaScript bridge, the end-card countdown and event reporting.
 * attach() must run first, because it takes the page controller, play count and loading view from
 * the shared RewardContext that later calls read. Timed work goes through one Handler on the
 * constructing thread, using two message kinds: a once-a-second countdown tick and a one-off track
 * event. Countdown state is shared with the context's top bar and end-card handler. The controller
 * also listens for volume changes and for home or recent-apps presses.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.MessageHandler;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.component.utils.HomeWatcherReceiver;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.common.PlayableEnv;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.CustomWebChromeClient;
import com.bytedance.sdk.openadsdk.jsbridge.AdJsHandler;
import com.bytedance.sdk.openadsdk.jsbridge.Grade;
import com.bytedance.sdk.openadsdk.jsbridge.JsMessageSender;
import com.bytedance.sdk.openadsdk.jsbridge.PlayableLogger;
import com.bytedance.sdk.openadsdk.jsbridge.SensorBase;
import com.bytedance.sdk.openadsdk.listener.CloseCallback;
import com.bytedance.sdk.openadsdk.listener.StateListener;
import com.bytedance.sdk.openadsdk.listener.VolumeListener;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class RewardPlayableController implements Handler.Callback, VolumeListener {

    /**
     * Message code for the one-off track report; arg1 carries the trigger (2 from attach, 0 from
     * onPlayableShow, 1 from onComplete).
     */
    private static final int MSG_TRACK = 800;
    /**
     * Message code for a countdown tick; arg1 carries the seconds still to show.
     */
    private static final int MSG_PLAYABLE_ENDCARD_COUNTDOWN = 900;

    public final Activity activity;
    @NonNull
    public final AdModel adModel;
    public final RewardContext rewardContext;
    public final String eventTag;
    /**
     * Created with this controller as callback and no explicit Looper, so it is bound to the
     * looper of the thread that builds the controller and every message is handled there.
     */
    public final Handler handler;

    /**
     * 当前的 RewardWebPageController 实例
     */
    public RewardWebPageController playableController;

    public PlayableLoadingView loadingView;
    public AdJsHandler jsBridge;

    /**
     * Atomic so that showEndCard runs its body once, even when called repeatedly or from several
     * threads.
     */
    public final AtomicBoolean endcardShown = new AtomicBoolean(false);

    public boolean playableClicked = false;
    public HomeWatcherReceiver homeWatcher;
    public boolean homePressed = false;
    public long startTime = 0L;
    /**
     * Volatile because it gates tick handling and may be set from a thread other than the
     * handler's; clearing it through setCountingDown also drops pending ticks.
     */
    public volatile boolean countingDown;
    /**
     * Seconds used by resumeCountdown; handleMessage does not update it, so setCountdownSeconds or
     * resetCountdown must keep it current before a resume.
     */
    public int countdownSeconds = 0;
    /**
     * Playable length in seconds from the ad model, set by initDuration and used as the first tick
     * value by startCountdown.
     */
    public int totalDuration = 0;
    /**
     * Watch-time threshold read from settings in initDuration; getRemainingWatchTime subtracts
     * elapsed seconds from it.
     */
    public int maxWatchDuration = 0;

    /**
     * Copied from the context's play count in attach; buildPlayableUrl picks one of two URL values
     * depending on whether it equals 1.
     */
    public int playMode = 1;
    /**
     * attached and destroyed make attach and destroy run only once each.
     */
    public boolean attached;
    public boolean destroyed;
    /**
     * playable 页面是否加载成功
     */
    public boolean loadSuccess = true;

    public RewardPlayableController(RewardContext rewardContext) {
        this.rewardContext = rewardContext;
        this.activity = rewardContext.activity;
        this.eventTag = rewardContext.slotId;
        this.adModel = rewardContext.ad;
        handler = new Handler(this);
    }

    /**
     * Returns null when the activity layout has no view with this id; later callers check for
     * null.
     */
    private void findLoadingView() {
        loadingView = activity.findViewById(ViewIds.PLAYABLE_LOADING);
    }

    /**
     * 显示或隐藏 loading 视图
     *
     * @return 是否显示
     */
    private boolean updateLoadingView() {
        if (loadingView == null)
            return false;

        boolean isLayerPlayable = false;
        // The loading view is shown only when the ad both has a playable and is classed as
        // playable; otherwise it is hidden and false is returned.
        if (adModel.hasPlayable() && AdModelUtils.isPlayable(adModel)) {
            loadingView.show();
            isLayerPlayable = true;
        } else {
            loadingView.hide();
        }

        return isLayerPlayable;
    }

    public void attach() {
        // Guard so a second attach does not register the volume receiver twice or queue a second
        // track message.
        if (attached)
            return;
        attached = true;
        playableController = rewardContext.dialogHandler;
        playMode = rewardContext.playCount;
        findLoadingView();

        // The audio receiver is registered only for ads with a JS bridge; destroy unregisters it.
        if (AdModelUtils.hasJsBridge(adModel))
            DeviceUtils.AudioInfoReceiver.register(this);
        boolean isLayerPlayable = updateLoadingView();
        // Queues track event 2 after ten seconds; any track message handled earlier removes it, so
        // it is reported only if nothing else fired first.
        if (isLayerPlayable && AdModelUtils.isLoadTracked(adModel)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_TRACK, 2, 0), 10 * 1000L);
        }

    }

    /**
     * Builds the playable URL from the base URL in settings by appending URL-encoded app and ad
     * fields. The base URL is returned unchanged when it is empty or the ad has no app info.
     * playMode must already be set by attach.
     */
    private String buildPlayableUrl() {
        String url = AdSdkManager.getSettings().getPlayableBaseUrl();
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + url);
        if (TextUtils.isEmpty(url) || adModel.getAppInfo() == null) {
            return url;
        }
        String urlBuilder = StringDecoder.decode("") +
                URLEncoder.encode(adModel.getAppInfo().getAppName()) +
                StringDecoder.decode("") +
                adModel.getAppInfo().getScore() +
                StringDecoder.decode("") +
                adModel.getAppInfo().getCommentCount() +
                StringDecoder.decode("")
                + URLEncoder.encode(adModel.getIcon() != null && !TextUtils.isEmpty(adModel.getIcon().getUrl()) ? adModel.getIcon().getUrl() : "") +

                StringDecoder.decode("") +
                true +
                StringDecoder.decode("") +
                URLEncoder.encode(adModel.getAdId()) +
                StringDecoder.decode("") +
                URLEncoder.encode(adModel.getAppInfo().getDownloadUrl()) +
                StringDecoder.decode("") +
                URLEncoder.encode(adModel.getAppInfo().getPackageName()) +
                StringDecoder.decode("") +
                URLEncoder.encode(adModel.getAppInfo().getAppName()) +
                StringDecoder.decode("") +
                (playMode == 1 ? StringDecoder.decode("") :
                        StringDecoder.decode("")) +
                StringDecoder.decode("") +
                URLEncoder.encode(adModel.getCreativeId());
        url += (StringDecoder.decode("") + urlBuilder);
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + url);
        return url;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setPlayClickListener(TouchClickListener listener) {
        // Listeners are attached only when the loading view and its play view exist and the ad
        // counts as playable; otherwise the call does nothing.
        if (loadingView == null || loadingView.getPlayView() == null)
            return;
        if (!AdModelUtils.isPlayable(adModel))
            return;
        loadingView.getPlayView().setOnClickListener(listener);
        loadingView.getPlayView().setOnTouchListener(listener);
    }

    public void setPlayableClicked() {
        playableClicked = true;
    }

    public boolean isPlayableClicked() {
        return playableClicked;
    }

    /**
     * Idempotent teardown: stops ticks, unregisters the home watcher, destroys the bridge, clears
     * every pending message, then unregisters the audio receiver.
     */
    public void destroy() {
        if (destroyed)
            return;
        destroyed = true;
        setCountingDown(false);
        unregisterHomeWatcher(activity.getApplicationContext());
        if (jsBridge != null)
            jsBridge.onDestroy();
        // A null token removes every queued message and callback, including pending track reports.
        handler.removeCallbacksAndMessages(null);
        DeviceUtils.AudioInfoReceiver.unregister(this);
    }

    /**
     * Both home and recent-apps presses set homePressed; reportHomeEvent reads and may clear it.
     * The receiver is registered on the application context, and any failure is swallowed.
     */
    public void registerHomeWatcher() {
        try {
            homeWatcher = new HomeWatcherReceiver();
            homeWatcher.setListener(new HomeWatcherReceiver.Listener() {
                @Override
                public void onHomePressed() {
                    homePressed = true;
                }

                @Override
                public void onRecentAppsPressed() {
                    homePressed = true;
                }
            });
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
            activity.getApplicationContext().registerReceiver(homeWatcher, intentFilter);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Any Throwable is swallowed, so destroy still completes when registration never happened or
     * failed.
     */
    private void unregisterHomeWatcher(Context context) {
        try {
            homeWatcher.setListener(null);
            context.getApplicationContext().unregisterReceiver(homeWatcher);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reports only after a home or recent-apps press, attaching milliseconds elapsed since
     * startCountdown. The parameter shadows the field: the field is the log tag and the parameter
     * is the event label.
     */
    public void reportHomeEvent(String eventTag) {
        if (!homePressed)
            return;

        JSONObject extra = new JSONObject();
        long time = System.currentTimeMillis() - startTime;
        try {
            extra.put(StringDecoder.decode(""), time);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        AdEventLogger.reportRaw(adModel, this.eventTag, eventTag, extra);

        // homePressed is cleared only for one specific label; other labels leave it set so a later
        // report can still fire.
        if (StringDecoder.decode("").equals(eventTag)) {
            homePressed = false;
        }
    }

    /**
     * Adds the same elapsed-since-start milliseconds as reportHomeEvent to a caller's JSON; a null
     * object is ignored.
     */
    public void putDuration(JSONObject extra) {
        if (extra == null)
            return;
        long time = System.currentTimeMillis() - startTime;
        try {
            extra.put(StringDecoder.decode(""), time);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

    }

    /**
     * Restarts ticking from countdownSeconds after a delay, for example after onPause removed the
     * pending tick. It does not set countingDown, so ticks are ignored if that flag is false.
     */
    public void resumeCountdown(long delay) {
        Message countdownMsg = Message.obtain();
        countdownMsg.what = MSG_PLAYABLE_ENDCARD_COUNTDOWN;
        countdownMsg.arg1 = getCountdownSeconds();
        handler.sendMessageDelayed(countdownMsg, delay);
    }

    /**
     * Records the start time for the elapsed-time reports and queues the first tick with the full
     * duration. The message is only queued here, so on the handler's thread countingDown is
     * already true when the tick is handled.
     */
    public void startCountdown() {
        startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_PLAYABLE_ENDCARD_COUNTDOWN, getTotalDuration(), 0);
        handler.sendMessage(message);
        setCountingDown(true);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PLAYABLE_ENDCARD_COUNTDOWN: {
                // Ticks are dropped once counting stops or the ad is no longer playable, which
                // ends the self-rescheduling chain.
                if (!countingDown) {
                    return true;
                }
                if (!AdModelUtils.isPlayable(rewardContext.ad)) {
                    return true;
                }
                final int duration = msg.arg1;
                if (duration > 0) {
                    rewardContext.topBar.setCountdownVisible(true);
                    // Remaining watch time from the end-card handler picks the label: equal to
                    // duration shows only the number, positive shows a formatted hint with it, and
                    // zero or less shows a final text and the skip control.
                    int replayShowTime = rewardContext.endCardHandler.getRemainingWatchTime(duration);
                    if (replayShowTime == duration) {
                        rewardContext.topBar.setCountdownText(String.valueOf(duration), null);
                    } else if (replayShowTime > 0) {
                        String showTextFormat = ProcessUtils.getString(rewardContext.activity.getApplicationContext(), StringDecoder.decode(""));
                        String showText = String.format(showTextFormat, replayShowTime);
                        rewardContext.topBar.setCountdownText(String.valueOf(duration), showText);
                    } else {
                        rewardContext.topBar.setCountdownText(String.valueOf(duration), ProcessUtils.getString(rewardContext.activity.getApplicationContext(), StringDecoder.decode("")));
                        rewardContext.topBar.setSkipVisible(true);
                    }
                    // 每秒递减一次倒计时
                    Message message = Message.obtain();
                    message.what = MSG_PLAYABLE_ENDCARD_COUNTDOWN;
                    message.arg1 = duration - 1;
                    handler.sendMessageDelayed(message, 1000L);
                    rewardContext.endCardHandler.setCountdownSeconds(duration);
                } else {
                    // At zero, an ad with an end card gets close and skip controls; without one
                    // the countdown is hidden, media is marked ready and the bottom bar is shown.
                    if (AdModelUtils.hasEndCard(adModel)) {
                        rewardContext.topBar.showCloseButton();
                        rewardContext.topBar.setSkipVisible(true);
                    } else {
                        rewardContext.topBar.setCountdownVisible(false);
                        rewardContext.mediaReady.set(true);
                        rewardContext.bottomBar.show();
                    }
                }
                rewardContext.activity.updateViews();
                break;
            }
            case MSG_TRACK: {
                JSONObject extraJson = new JSONObject();
                try {
                    // Reports the trigger code from arg1, plus the video duration when the ad has
                    // a video.
                    extraJson.put(StringDecoder.decode(""), msg.arg1);
                    if (rewardContext.ad.getVideo() != null) {
                        extraJson.put(StringDecoder.decode(""), rewardContext.ad.getVideo().getDuration());
                    }
                } catch (JSONException e) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                AdEventLogger.reportRaw(rewardContext.ad, rewardContext.activity.eventTag, StringDecoder.decode(""), extraJson);
                // Removing pending track messages after the report means only the first of several
                // queued triggers is reported.
                handler.removeMessages(MSG_TRACK);
                rewardContext.endCardHandler.onTrackSent();
                break;
            }
        }
        return true;
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * Resumes the bridge, but reports it viewable only when the primary web view is not hidden.
     */
    public void onResume() {
        if (jsBridge != null) {
            jsBridge.onResume();
            boolean hide = DisplayUtils.isHidden(rewardContext.dialogHandler.getPrimaryWebView());
            if (!hide) {
                jsBridge.setViewable(true);
            }
        }
    }

    /**
     * Pauses the bridge and removes the pending tick without clearing countingDown, so
     * resumeCountdown can continue from countdownSeconds.
     */
    public void onPause() {
        if (jsBridge != null) {
            jsBridge.onPause();
            jsBridge.setViewable(false);
        }
        //暂停待展示Playable结束卡读秒功能
        handler.removeMessages(MSG_PLAYABLE_ENDCARD_COUNTDOWN);
    }

    /**
     * Drops pending ticks and also any queued message with code 600 on this handler.
     */
    public void removeCountdownMessages() {
        handler.removeMessages(MSG_PLAYABLE_ENDCARD_COUNTDOWN);
        handler.removeMessages(600);
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    /**
     * On completion it skips finishing activities and ads without a playable; for ads not
     * load-tracked it replaces any pending track message with an immediate event 1.
     */
    public final StateListener stateListener = new StateListener() {
        @Override
        public void onComplete() {
            Activity activity = rewardContext.activity;
            if (activity.isFinishing()) {
                return;
            }
            if (!rewardContext.ad.hasPlayable()) {
                return;
            }
            if (!AdModelUtils.isLoadTracked(rewardContext.ad)) {
                handler.removeMessages(RewardPlayableController.MSG_TRACK);
                handler.sendMessage(RewardPlayableController.createEventMessage(1));
            }

        }

        @Override
        public void onProgress(int i) {
        }

        @Override
        public void onError() {
        }
    };

    /**
     * Static accessors used by the anonymous web view client in loadPlayable; setLoadSuccess
     * returns the value it stores.
     */
    public static boolean setLoadSuccess(RewardPlayableController controller, boolean laodSucces) {
        return controller.loadSuccess = laodSucces;
    }

    public static boolean isLoadSuccess(RewardPlayableController controller) {
        return controller.loadSuccess;
    }

    public static Handler getHandler(RewardPlayableController controller) {
        return controller.handler;
    }

    public static RewardContext getRewardContext(RewardPlayableController controller) {
        return controller.rewardContext;
    }

    public static AdModel getAdModel(RewardPlayableController controller) {
        return controller.adModel;
    }

    public static String getEventTag(RewardPlayableController controller) {
        return controller.eventTag;
    }

    /**
     * Builds an unqueued track message whose arg1 is the given trigger code.
     */
    public static Message createEventMessage(int trackEvent) {
        Message message = Message.obtain();
        message.what = MSG_TRACK;
        message.arg1 = trackEvent;
        return message;
    }

    public void setCountdownSeconds(int i) {
        countdownSeconds = i;
    }

    public void sendPlayableEvent(String playableJsb) {
        if (jsBridge != null) {
            jsBridge.sendPlayableEvent(playableJsb);
        }
    }

    /**
     * Two separate try blocks, so a failure in the first report does not skip the second. Both
     * need the flag and a non-empty page URL; the first also needs a non-zero load time, which is
     * cast to int.
     */
    public void reportLoad(boolean isSdcardSpace) {

        try {
            if (isSdcardSpace && !TextUtils.isEmpty(playableController.getPageUrl())
                    && playableController.getLoadTime() != 0) {
                LogReporter.getInstance().reportTriple(playableController.getPageUrl(), (int) playableController.getLoadTime(),
                        playableController.getLoadExtra());
            }
        } catch (Throwable ignored) {

        }

        try {
            if (isSdcardSpace && !TextUtils.isEmpty(playableController.getPageUrl()))
                LogReporter.getInstance().reportValue(playableController.getPageUrl());
        } catch (Throwable ignored) {

        }
    }

    /**
     * Setting false also removes queued ticks, so a tick already waiting is not delivered.
     */
    public void setCountingDown(boolean isEnterAppStore) {
        this.countingDown = isEnterAppStore;
        if (!countingDown) {
            handler.removeMessages(RewardPlayableController.MSG_PLAYABLE_ENDCARD_COUNTDOWN);
        }
    }

    /**
     * Only on API 19 and higher and only when the flag is true; this method never turns DOM
     * storage off.
     */
    public void enableDomStorage(boolean isDynamicPaused) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        if (isDynamicPaused) {
            playableController.getPrimaryWebView().setDomStorageEnabled(true);
        }
    }

    /**
     * Stores one less than given, e.g. 5 becomes 4, which resumeCountdown then uses as the next
     * tick value.
     */
    public void resetCountdown(int i) {
        countdownSeconds = i - 1;
    }

    public void setViewable(boolean isPendingFinish) {
        if (jsBridge != null)
            jsBridge.setViewable(isPendingFinish);
    }

    public void setLoadingProgress(int progress) {
        if (loadingView != null)
            loadingView.setProgress(progress);
    }

    public void showEndCard() {
        // getAndSet returns the previous value, so every call after the first returns here.
        if (endcardShown.getAndSet(true))
            return;
        playableController.showEndCard();
        if (AdModelUtils.hasEndCard(adModel)) {
            playableController.showMuteButton();
        }
    }

    /**
     * Seconds left before maxWatchDuration is reached, e.g. totalDuration 30, maxWatchDuration 20
     * and duration 25 give 5 seconds watched and 15 remaining; the result can be negative.
     */
    public int getRemainingWatchTime(int duration) {
        int activeWatchDuration = totalDuration - duration;
        return maxWatchDuration - activeWatchDuration;
    }

    public void setShown(boolean isShow) {
        if (jsBridge != null) {
            jsBridge.setShown(isShow);
        }
    }

    /**
     * Does nothing unless the bridge is in use. For a playable ad not load-tracked, it queues
     * track event 0 for one second later. Any playable ad is also marked started, shown and ready,
     * and a show event is reported.
     */
    public void onPlayableShow(boolean useJsBridge) {
        if (!useJsBridge) {
            return;
        }
        boolean isPlayable = AdModelUtils.isPlayable(adModel);
        if (isPlayable && adModel.hasPlayable()) {
            if (!AdModelUtils.isLoadTracked(adModel)) {
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TRACK, 0, 0), 1000L);
            }

        }

        if (isPlayable) {
            rewardContext.endCardHandler.onPlayableStart();
            rewardContext.dialogHandler.setPlayableShown(true);
            rewardContext.dialogHandler.setPlayableReady(true);
            AdEventLogger.reportRaw(rewardContext.ad, eventTag, StringDecoder.decode(""), null);
        }
    }

    /**
     * The adModel parameter shadows the field. totalDuration comes from that ad, and
     * totalPlayDuration only serves, as a string, to look up maxWatchDuration in settings.
     */
    public void initDuration(int totalPlayDuration, AdModel adModel, boolean hasUsePreloadTemplate) {
        if (adModel == null) {
            return;
        }
        totalDuration = adModel.getPlayableDuration();
        maxWatchDuration = AdSdkManager.getSettings().getMaxWatchDuration(String.valueOf(totalPlayDuration), hasUsePreloadTemplate);
    }

    public void sendMessage(String eventTag) {
        if (jsBridge != null) {
            jsBridge.sendMessage(eventTag);
        }
    }

    public void notifyReward(boolean enableJsb, String message, int rewardType) {
        try {
            if (jsBridge != null) {
                jsBridge.notifyReward(enableJsb, message, rewardType);
            }
        } catch (Exception ignored) {
        }
    }

    public void notifyResult(int status, String msg, String permission) {
        try {
            if (jsBridge != null) {
                jsBridge.notifyResult(status, msg, permission);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onVolumeChanged(int state) {
        // For reward-type playables, volume changes are ignored until the reward has been given.
        if (AdModelUtils.isPlayableReward(rewardContext.ad) && !rewardContext.rewardGiven.get())
            return;

        if (AdModelUtils.isPlayable(rewardContext.ad) || AdModelUtils.isPlayableReward(rewardContext.ad)) {
            // With a volume already set, a state of 0 mutes the top bar and playback and any other
            // value unmutes them.
            if (rewardContext.adScreenHandler.isVolumeSet()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")
                        + rewardContext.preloadEnabled + StringDecoder.decode("") + state
                        + StringDecoder.decode("") + rewardContext.adScreenHandler.getSavedVolume());
                if (state == 0) {
                    rewardContext.topBar.setMuted(true);
                    rewardContext.playbackState.setMuted(true);
                } else {
                    rewardContext.topBar.setMuted(false);
                    rewardContext.playbackState.setMuted(false);
                }
            } else {
                // Otherwise the saved volume is reset to -1, and only when rewards are enabled
                // does the state drive mute, setting preloadEnabled to match the muted state.
                rewardContext.adScreenHandler.setSavedVolume(-1);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")
                        + rewardContext.preloadEnabled + StringDecoder.decode("") + state
                        + StringDecoder.decode("") + rewardContext.adScreenHandler.getSavedVolume());
                if (rewardContext.rewardEnabled) {
                    if (state == 0) {
                        rewardContext.preloadEnabled = true;
                        rewardContext.topBar.setMuted(true);
                        rewardContext.playbackState.setMuted(true);
                    } else {
                        rewardContext.preloadEnabled = false;
                        rewardContext.topBar.setMuted(false);
                        rewardContext.playbackState.setMuted(false);
                    }
                }

            }
        }

    }

    public void onVideoComplete() {
    }

    public void onTrackSent() {
    }

    public void onPlayableStart() {
    }

    /**
     * Does nothing for ads without a JS bridge. Builds the AdJsHandler on the primary web view,
     * wiring its sensor callbacks and outgoing events to the context's primary bridge, then
     * exposes its methods through that bridge's loader. Creation errors are swallowed, and a null
     * result sends a sampled failure log.
     */
    public void initJsBridge(final CloseCallback closeCallback, boolean useGeckoX) {
        if (!AdModelUtils.hasJsBridge(adModel))
            return;

        if (ConfigManager.getInstance().isLogEnabled()) {
            PlayableLogger.setLogListener(logListener);
        }

        SensorBase sensorBase = new SensorBase() {
            @Override
            public void onInitialize(JSONObject json) {
                AdEventLogger.reportRaw(adModel, eventTag, StringDecoder.decode(""), json);
            }

            @Override
            public void onClose() {
                // Marks the primary bridge closed before calling the optional close callback.
                rewardContext.dialogHandler.getPrimaryBridge().setClosed(true);
                if (closeCallback != null)
                    closeCallback.onClose();
            }

            @Override
            public Grade getType() {
                // Compares the environment's grade name with five fixed values in order, falling
                // back to Grade.OTHER when none matches.
                String type = PlayableEnv.getGradeName();
                if (type.equals(StringDecoder.decode(""))) {
                    return Grade.FIRST;
                }
                if (type.equals(StringDecoder.decode(""))) {
                    return Grade.SECOND;
                }
                if (type.equals(StringDecoder.decode(""))) {
                    return Grade.THIRD;
                }
                if (type.equals(StringDecoder.decode(""))) {
                    return Grade.FOURTH;
                }
                if (type.equals(StringDecoder.decode(""))) {
                    return Grade.FIFTH;
                }
                return Grade.OTHER;
            }
        };
        JsMessageSender jsMessageHandler = new JsMessageSender() {
            @Override
            public void send(String str, JSONObject jsonObject) {
                // Every event the handler emits is forwarded to the primary bridge of the
                // context's page controller.
                rewardContext.dialogHandler.getPrimaryBridge().sendEvent(str, jsonObject);
            }
        };

        JSONObject bridgeExt = new JSONObject();
        try {
            bridgeExt.put(StringDecoder.decode(""), adModel.getAdId());
            bridgeExt.put(StringDecoder.decode(""), adModel.getExtra());
            jsBridge = AdJsHandler.create(AdSdkManager.getContext(), rewardContext.dialogHandler.getPrimaryWebView().getWebView(), jsMessageHandler, sensorBase)
                    .setPlayableUrl(rewardContext.dialogHandler.getPageUrl()).
                            setDeviceId(PlayableEnv.getDeviceId(AdSdkManager.getContext()))
                    .setAppId(PlayableEnv.getAppId()).setExtraData(bridgeExt)
                    .addParam(StringDecoder.decode(""), PlayableEnv.getAppVersion())
                    .setSdkVersion(PlayableEnv.getSdkVersion()).setChannel(PlayableEnv.getChannel())
                    .setTestMode(false).setShown(useGeckoX);
        } catch (Exception ignored) {
        } finally {
            // 创建失败时上报
            if (jsBridge == null) {
                LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
                    @Override
                    public LogStats getLogStats() throws Exception {
                        JSONObject reportUrlJson = new JSONObject();
                        reportUrlJson.put(StringDecoder.decode(""), true);
                        return StatsBuilder.create()
                                .setExtra(StringDecoder.decode(""))
                                .setReportUrl(reportUrlJson.toString());
                    }
                });
            }
        }

        if (jsBridge != null && !TextUtils.isEmpty(AdModelUtils.getPlayableExtra(adModel))) {
            jsBridge.setPlayableExtra(AdModelUtils.getPlayableExtra(adModel));
        }

        if (jsBridge != null) {
            final Set<String> jsbList = jsBridge.getMethodNames();
            // Handlers hold only a weak reference, so the bridge loader does not keep the
            // AdJsHandler alive; once it is collected, calls return null.
            final WeakReference<AdJsHandler> reference = new WeakReference<>(jsBridge);

            for (final String method : jsbList) {
                // Four method names are skipped and never registered on the loader.
                if (StringDecoder.decode("").equals(method))
                    continue;

                if (StringDecoder.decode("").equals(method)
                        || StringDecoder.decode("").equals(method)
                        || StringDecoder.decode("").equals(method)
                ) {
                    continue;
                }

                // Fetched per method; when the primary bridge has no loader, that method is
                // skipped.
                WebBridgeLoader engine = rewardContext.dialogHandler.getPrimaryBridge().getBridgeLoader();
                if (engine == null)
                    continue;
                engine.addHandler(method, new MessageHandler<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject handle(@NonNull JSONObject params, @NonNull InvokeContext invokeContext) {

                        try {
                            AdJsHandler jsHandler = reference.get();
                            if (jsHandler == null) {
                                return null;
                            }
                            // Calls the handler method named by this message handler's getName();
                            // any Throwable becomes a null result.
                            return jsHandler.invokeMethod(getName(), params);
                        } catch (Throwable throwable) {
                            return null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the built playable URL into the secondary web view of the controller set by attach.
     * Returns early when that view is missing or the URL is empty.
     */
    public void loadPlayable(final DownloadListener downloadListener) {
        SSWebView webView = playableController.getSecondaryWebView();
        if (webView == null)
            return;
        String playableUrl = buildPlayableUrl();
        if (TextUtils.isEmpty(playableUrl))
            return;

        webView.setWebViewClient(new AdWebViewClient(activity, playableController.getPrimaryBridge(), adModel.getAdId(), null, false) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Reports page finished only if no error callback fired during the load.
                if (isLoadSuccess(RewardPlayableController.this)) {
                    AdEventLogger.reportRaw(getAdModel(RewardPlayableController.this), getEventTag(RewardPlayableController.this),
                            StringDecoder.decode(""), null);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Every error callback, whether resource, HTTP or the older int-code form, marks
                // the load failed; HTTP errors can also come from subresources.
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                setLoadSuccess(RewardPlayableController.this, false);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                setLoadSuccess(RewardPlayableController.this, false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                setLoadSuccess(RewardPlayableController.this, false);
            }

        });

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + playableUrl);
        webView.loadUrl(playableUrl);
        webView.setDisplayZoomControls(false);
        webView.setWebChromeClient(new CustomWebChromeClient(playableController.getPrimaryBridge(), playableController.getWebViewTracker()));
        webView.setDownloadListener(downloadListener);
    }

    /**
     * 日志打印监听
     */
    public static final PlayableLogger.LogListener logListener = new PlayableLogger.LogListener() {

        @Override
        public void onLog(String tag, String msg) {
            Logger.debug(tag, msg);
        }

        @Override
        public void onLogError(String tag, String msg, Throwable tr) {
            Logger.error(tag, msg, tr);
        }
    };
}
