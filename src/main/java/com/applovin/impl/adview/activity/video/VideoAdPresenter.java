package com.applovin.impl.adview.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.adview.AdWebView;
import com.applovin.impl.adview.AdWebViewController;
import com.applovin.impl.adview.CircularCountdownView;
import com.applovin.impl.adview.CloseButton;
import com.applovin.impl.adview.HandlerTimer;
import com.applovin.impl.adview.LoadingSpinner;
import com.applovin.impl.adview.OverlayConfig;
import com.applovin.impl.adview.ProgressView;
import com.applovin.impl.adview.activity.helper.AdViewTracker;
import com.applovin.impl.sdk.ad.AdMetadata;
import com.applovin.impl.sdk.ad.DisplayListenerWrapper;
import com.applovin.impl.sdk.ad.VideoAd;
import com.applovin.impl.sdk.prefs.SdkSetting;
import com.applovin.impl.sdk.task.RunnableTask;
import com.applovin.impl.sdk.task.TaskType;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.utils.AnimationUtils;
import com.applovin.impl.sdk.utils.AudioUtils;
import com.applovin.impl.sdk.utils.ListenerUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.utils.WebViewUtils;
import com.applovin.impl.sdk.utils.IntentUtils;
import com.applovin.impl.sdk.viewability.ObstructionInfo;
import com.applovin.impl.sdk.Logger;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import text.StringDecoder;

public class VideoAdPresenter extends FullscreenAdPresenter implements AppLovinCommunicatorSubscriber {
    public final AppLovinVideoView videoView;
    @Nullable
    public final CloseButton skipButton;
    @Nullable
    public final ImageView muteButton;
    @Nullable
    public AdWebView adWebView;
    public final LoadingSpinner loadingIndicator;
    @Nullable
    public CircularCountdownView countdownView;
    @Nullable
    public final ProgressBar progressBar;
    public final AdViewTracker adViewTracker = new AdViewTracker(currentAd, activity, sdkInstance);
    @Nullable
    public ProgressBar playbackProgressBar;
    @Nullable
    public ImageView overlayImage = null;
    public final PlayerListener playerListener = new PlayerListener();
    public final WebViewEventHandler webViewListener = new WebViewEventHandler();
    public final Handler videoHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final HandlerTimer videoTimer = new HandlerTimer(videoHandler, sdkInstance);
    public final HandlerTimer progressTimer = new HandlerTimer(uiHandler, sdkInstance);
    public final boolean isNativePlayback = currentAd.isNativePlayback();
    public boolean adPresented;
    public boolean videoEnded;
    public boolean muted = AudioUtils.isMutedByDefault(sdkInstance);
    public int pendingSeekPosition = -1;
    public final AtomicBoolean displayFailureHandled = new AtomicBoolean();
    public final AtomicBoolean closeHandled = new AtomicBoolean();
    public long videoDuration;
    public MediaPlayer mediaPlayer;
    public long playbackOffsetMillis = -2;
    public long startTimestamp = 0;
    public int savedPercent;

    public VideoAdPresenter(AdMetadata ad, Activity activity, @Nullable Map<String, Object> extraInfo, AppSdk sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener playbackListener) {
        super(ad, activity, extraInfo, sdk, clickListener, displayListener, playbackListener);

        boolean hasVideo = ad.hasVideoUrl();
        if (!hasVideo) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        videoView = new AppLovinVideoView(activity);
        videoView.setOnPreparedListener(playerListener);
        videoView.setOnCompletionListener(playerListener);
        videoView.setOnErrorListener(playerListener);
        videoView.setOnTouchListener(new AppLovinTouchToClickListener(sdk, SdkSetting.VIDEO_TOUCH_TO_CLICK, activity, playerListener));

        ControlClickListener clickListenerImpl = new ControlClickListener();
        if (ad.getCloseDelayMs() >= 0) {
            skipButton = new CloseButton(ad.getCloseStyle(), activity);
            skipButton.setVisibility(View.GONE);
            skipButton.setOnClickListener(clickListenerImpl);
        } else {
            skipButton = null;
        }

        boolean muteEnabled = isMuteButtonEnabled(muted, sdk);
        if (muteEnabled) {
            muteButton = new ImageView(activity);
            muteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            muteButton.setClickable(true);
            muteButton.setOnClickListener(clickListenerImpl);
            updateMuteIcon(muted);
        } else {
            muteButton = null;
        }

        String html = ad.getHtml();
        if (StringUtils.isValidString(html)) {
            AdWebViewController controller = new AdWebViewController(sdk);
            controller.setListener(new WeakReference<>(webViewListener));
            adWebView = new AdWebView(controller, activity);
            adWebView.loadContent(html);
        } else {
            adWebView = null;
        }

        if (isNativePlayback) {
            loadingIndicator = new LoadingSpinner(activity, sdk.getSetting(SdkSetting.LOADING_INDICATOR_SIZE), android.R.attr.progressBarStyleLarge);
            loadingIndicator.setColor(Color.parseColor(StringDecoder.decode("")));
            loadingIndicator.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            loadingIndicator.setVisibility(View.GONE);
            AppLovinCommunicator.getInstance(activity).subscribe(this, StringDecoder.decode(""));
        } else {
            loadingIndicator = null;
        }

        final int rewardCount = getRewardCount();
        boolean willCountdown = sdk.getSetting(SdkSetting.SHOW_COUNTDOWN) && rewardCount > 0;
        if (countdownView == null && willCountdown) {
            countdownView = new CircularCountdownView(activity);

            int countdownColor = ad.getTextColor();
            countdownView.setTextColor(countdownColor);
            countdownView.setTextSize(sdk.getSetting(SdkSetting.COUNTDOWN_TEXT_SIZE));

            countdownView.setFinishedStrokeColor(countdownColor);
            countdownView.setFinishedStrokeWidth(sdk.getSetting(SdkSetting.COUNTDOWN_STROKE_WIDTH));

            countdownView.setMax(rewardCount);
            countdownView.setProgress(rewardCount);

            videoTimer.schedule(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1), new HandlerTimer.TimerCallback() {
                @Override
                public void onTick() {
                    if (countdownView != null) {
                        final long secondsLeft = rewardCount - TimeUnit.MILLISECONDS.toSeconds(videoView.getCurrentPosition());
                        if (secondsLeft <= 0) {
                            wasStarted = true;
                        } else if (isPlaybackActive()) {
                            countdownView.setProgress((int) secondsLeft);
                        }
                    }
                }

                @Override
                public boolean shouldContinue() {
                    return isPlaybackActive();
                }
            });
        }

        final boolean progressEnabled = ad.isProgressEnabled();
        if (progressEnabled) {
            final Long delayMs = sdk.getSetting(SdkSetting.PROGRESS_BAR_UPDATE_INTERVAL_MS);
            final Integer progressMax = sdk.getSetting(SdkSetting.PROGRESS_BAR_MAX);
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            setupProgressBar(progressBar, ad.getProgressColor(), progressMax);

            videoTimer.schedule(StringDecoder.decode(""), delayMs, new HandlerTimer.TimerCallback() {
                @Override
                public void onTick() {
                    if (adPresented) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        int progress = (int) (((float) videoView.getCurrentPosition() / (float) videoDuration) * progressMax);
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public boolean shouldContinue() {
                    return !adPresented;
                }
            });
        } else {
            progressBar = null;
        }
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decode("");
    }

    @Override
    public void dismiss() {
        videoTimer.cancel();
        progressTimer.cancel();
        videoHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);

        onRelease();

        super.dismiss();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void release() {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        try {
            if (sdkInstance.getSetting(SdkSetting.DESTROY_WEB_VIEW_ON_RELEASE)) {
                WebViewUtils.destroy(adWebView);
                adWebView = null;
            }

            if (isNativePlayback) {
                AppLovinCommunicator.getInstance(activity).unsubscribe(this, StringDecoder.decode(""));
            }

            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable th) {
            Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }

        super.release();
    }

    @Override
    public void onRelease() {
        super.trackFullScreenClose(getPlaybackPercent(), isNativePlayback, isVideoComplete(), playbackOffsetMillis);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decode("").equals(message.getTopic())) {
            Bundle messageData = message.getMessageData();
            long adId = messageData.getLong(StringDecoder.decode(""));
            if (sdkInstance.getSetting(SdkSetting.HANDLE_VIDEO_REQUEST_ERRORS) && adId == currentAd.getAdIdNumber() && isNativePlayback) {
                int statusCode = messageData.getInt(StringDecoder.decode(""));
                String errorMessage = messageData.getString(StringDecoder.decode(""));

                boolean success = (errorMessage == null) && (statusCode >= 200 && statusCode < 300);

                if (!videoEnded && !videoView.isPlaying()) {
                    if (!success) {
                        failPlayback(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + errorMessage);
                    }
                }
            }
        }
    }

    @Override
    public boolean isVideoComplete() {
        return getPlaybackPercent() >= currentAd.getPercentToComplete();
    }

    @Override
    public boolean isReadyToShow() {
        return isIncentivized() && !isVideoComplete();
    }

    @Override
    public void onResumeView() {
        if (currentAd.getPlaybackStartMs() >= 0 || currentAd.getPlaybackStartPercent() >= 0) {
            long playbackStartMs;
            if (currentAd.getPlaybackStartMs() >= 0) {
                playbackStartMs = currentAd.getPlaybackStartMs();
            } else {
                long videoDuration = 0;

                AdMetadata adInfo = (VideoAd) currentAd;
                if (this.videoDuration > 0) {
                    videoDuration += this.videoDuration;
                }
                if (adInfo.hasCustomDuration()) {
                    int adDuration = (int) ((VideoAd) currentAd).getDurationSecs();
                    if (adDuration > 0) {
                        videoDuration += TimeUnit.SECONDS.toMillis(adDuration);
                    } else {
                        int buttonDelay = (int) adInfo.getCloseButtonDelayMs();
                        if (buttonDelay > 0) {
                            videoDuration += TimeUnit.SECONDS.toMillis(buttonDelay);
                        }
                    }
                }

                playbackStartMs = (long) (videoDuration * (currentAd.getPlaybackStartPercent() / 100.0));
            }

            applyPlaybackStartTime(playbackStartMs);
        }
    }

    @Override
    public void onBackPressed() {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        adViewTracker.track(adWebView);
        adViewTracker.track(skipButton);
        if (!isIncentivized() || adPresented) {
            startViewability();
        }
    }

    public void showLoadingIndicator() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingIndicator != null) {
                    loadingIndicator.show();
                }
            }
        });
    }

    public void hideLoadingIndicator() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingIndicator != null) {
                    loadingIndicator.hide();
                }
            }
        });
    }

    @Override
    public void attachViews() {
        setContainer(null);
    }

    @Override
    public void onCancel() {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        registerCallbacks();
    }

    public void registerCallbacks() {
        playbackOffsetMillis = SystemClock.elapsedRealtime() - startTimestamp;
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + playbackOffsetMillis + StringDecoder.decode(""));
        }

        adStatsTracker.recordSkip();

        totalTaps++;

        if (currentAd.shouldDismissOnComplete()) {
            dismiss();
        } else {
            presentAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            resumePlaybackDelayed(0);
            if (adPresented) {
                progressTimer.start();
            }
        } else {
            if (adPresented) {
                progressTimer.pause();
            } else {
                onPrepare();
            }
        }
    }

    public void presentAd() {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        saveStateAndStop(currentAd.shouldPauseOnDismiss());

        final long progressDurationMs = currentAd.getProgressDurationMs();
        if (progressDurationMs > 0) {
            loadTimeMillis = 0;

            final Long delayMs = sdkInstance.getSetting(SdkSetting.POSTITIAL_PROGRESS_UPDATE_INTERVAL_MS);
            final Integer progressMax = sdkInstance.getSetting(SdkSetting.POSTITIAL_PROGRESS_BAR_MAX);
            playbackProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            setupProgressBar(playbackProgressBar, currentAd.getProgressBarColor(), progressMax);

            progressTimer.schedule(StringDecoder.decode(""), delayMs, new HandlerTimer.TimerCallback() {
                @Override
                public void onTick() {
                    int progress = (int) (((float) loadTimeMillis / (float) progressDurationMs) * progressMax);
                    playbackProgressBar.setProgress(progress);
                    loadTimeMillis += delayMs;
                }

                @Override
                public boolean shouldContinue() {
                    return loadTimeMillis < progressDurationMs;
                }
            });
            progressTimer.start();
        }

        adViewTracker.trackPostitialViews(tapZone, progressView, adView, playbackProgressBar);

        trackEventDelayed(StringDecoder.decode("") + totalTaps + StringDecoder.decode("") + adClickCount + StringDecoder.decode(""), currentAd.getTrackingDelayMs());
        if (tapZone != null) {
            long delayMs = currentAd.getCloseButtonDelayMs();
            if (delayMs >= 0) {
                showViewAfter(tapZone, delayMs, new Runnable() {
                    @Override
                    public void run() {
                        displayStartTime = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                tapZone.setVisibility(View.VISIBLE);
            }
        }

        ArrayList<ObstructionInfo> purposeViews = new ArrayList<>();
        if (tapZone != null) {
            purposeViews.add(new ObstructionInfo(tapZone, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }
        if (progressView != null && progressView.isHidden()) {
            purposeViews.add(new ObstructionInfo(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
        }
        if (playbackProgressBar != null) {
            purposeViews.add(new ObstructionInfo(playbackProgressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }
        currentAd.getObstructionRegistry().registerObstructions(adView, purposeViews);

        onPostitialDisplayed();

        adPresented = true;
    }

    public boolean isPlaybackActive() {
        return !wasStarted && !adPresented && videoView.isPlaying();
    }

    public int getPlaybackPercent() {
        long currentPos = videoView.getCurrentPosition();

        if (videoEnded) {
            return 100;
        } else if (currentPos > 0) {
            return (int) (((float) currentPos / (float) videoDuration) * 100.0f);
        } else {
            return savedPercent;
        }
    }

    @Override
    public void onPrepare() {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        pendingSeekPosition = videoView.getCurrentPosition();
        videoView.pause();
        videoTimer.pause();

        if (Logger.isVerboseLoggingEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + pendingSeekPosition + StringDecoder.decode(""));
        }
    }

    @Override
    public void setContainer(@Nullable ViewGroup parent) {
        adViewTracker.trackVideoViews(muteButton, skipButton, adWebView, loadingIndicator, progressBar, countdownView, videoView, adView, progressView, overlayImage, parent);

        if (AndroidUtils.supportsAudioFocusRequest()) {
            String audioFocusRequestValue = (String) sdkInstance.getAdRequest().getExtraParameters().get(StringDecoder.decode(""));
            if (audioFocusRequestValue != null) {
                videoView.setAudioFocusRequest(Integer.parseInt(audioFocusRequestValue));
            }
        }

        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        setMediaPlayerMuted(!isNativePlayback);
        videoView.setVideoURI(currentAd.getVideoUri());
        StrictMode.setThreadPolicy(policy);

        if (currentAd.isViewabilityTrackingEnabled()) {
            adVisibilityTracker.startTracking(currentAd, new Runnable() {
                @Override
                public void run() {
                    resumePlaybackDelayed(250);
                }
            });
        }

        if (progressView != null) {
            progressView.start();
        }

        videoView.start();

        if (isNativePlayback) {
            showLoadingIndicator();
        }

        adView.renderAd(currentAd);
        adStatsTracker.recordPlaybackMode(isNativePlayback ? 1 : 0);

        if (skipButton != null) {
            RunnableTask counterTask = new RunnableTask(sdkInstance, StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    showCloseButton();
                }
            });
            sdkInstance.getTaskManager().submit(counterTask, TaskType.Priority.HIGH, currentAd.getTaskDelayMs(), true);
        }

        super.showAd(muted);
    }

    private void showCloseButton() {
        if (closeHandled.compareAndSet(false, true)) {
            long delayMs = currentAd.getCloseDelayMs();
            showViewAfter(skipButton, delayMs, new Runnable() {
                @Override
                public void run() {
                    playbackOffsetMillis = -1;
                    startTimestamp = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    private void toggleWebViewVisibility() {
        final OverlayConfig overlayConfig = currentAd.getOverlayConfig();
        if (overlayConfig != null && overlayConfig.isEnabled() && !adPresented && adWebView != null) {
            final boolean hidden = adWebView.getVisibility() == View.INVISIBLE;
            final long durationMs = overlayConfig.getFadeDurationMs();
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hidden) {
                        AnimationUtils.fadeIn(adWebView, durationMs, null);
                    } else {
                        AnimationUtils.fadeOut(adWebView, durationMs, null);
                    }
                }
            });
        }
    }

    public void toggleMute() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            float volume = muted ? 1 : 0;
            mediaPlayer.setVolume(volume, volume);

            muted = !muted;

            updateMuteIcon(muted);

            notifyMuteStateChanged(muted, 0);
        } catch (Throwable th) {
            // Volume changes that fail are ignored
        }
    }

    private void updateMuteIcon(boolean muted) {
        if (AndroidUtils.isLollipopOrAbove()) {
            AnimatedVectorDrawable vectorDrawable = (AnimatedVectorDrawable) activity.getDrawable(muted ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute);
            if (vectorDrawable != null) {
                muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
                muteButton.setImageDrawable(vectorDrawable);
                vectorDrawable.start();
                return;
            }
        }

        Uri imageUri = muted ? currentAd.getMuteImageUri() : currentAd.getUnmuteImageUri();
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        muteButton.setImageURI(imageUri);
        StrictMode.setThreadPolicy(policy);
    }

    public static boolean isMuteButtonEnabled(boolean muted, AppSdk sdk) {
        // Mute button is disabled in SDK settings
        if (!sdk.getSetting(SdkSetting.MUTE_BUTTON_ENABLED)) {
            return false;
        }

        if (!sdk.getSetting(SdkSetting.MUTE_BUTTON_CONDITIONAL)) {
            return true;
        }

        if (muted) {
            // Always show mute button if we start muted
            return true;
        } else {
            return sdk.getSetting(SdkSetting.MUTE_BUTTON_SHOWN_WHEN_UNMUTED);
        }
    }

    public void failPlayback(String errorMessage) {
        if (Logger.isVerboseLoggingEnabled()) {
            logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage + StringDecoder.decode("") + currentAd);
        }

        if (displayFailureHandled.compareAndSet(false, true)) {
            if (adDisplayListener instanceof DisplayListenerWrapper) {
                ((DisplayListenerWrapper) adDisplayListener).onAdDisplayFailed(errorMessage);
            }
            dismiss();
        }
    }

    private void resumePlaybackIfReady() {
        if (adPresented) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        if (sdkInstance.getApplicationStatus().isApplicationPaused()) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        if (pendingSeekPosition >= 0) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + pendingSeekPosition + StringDecoder.decode("") + mediaPlayer);
            }

            videoView.seekTo(pendingSeekPosition);
            videoView.start();
            videoTimer.start();
            pendingSeekPosition = -1;

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingIndicator != null) {
                        loadingIndicator.show();
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingIndicator.hide();
                            }
                        }, 2000);
                    }
                }
            }, 250);

        } else {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    private void startViewability() {
        adViewTracker.track(closeButton);
        displayStartTime = SystemClock.elapsedRealtime();
    }

    private void setupProgressBar(ProgressBar progressBar, int progressColor, int progressMax) {
        progressBar.setMax(progressMax);
        progressBar.setPadding(0, 0, 0, 0);
        if (AndroidUtils.isLollipopOrAbove()) {
            progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        }
    }

    private void saveStateAndStop(boolean shouldPauseOnDismiss) {
        savedPercent = getPlaybackPercent();

        if (shouldPauseOnDismiss) {
            videoView.pause();
        } else {
            videoView.stopPlayback();
        }
    }

    public void handleVideoClick(PointF coordinates, boolean isVideoTap) {
        if (currentAd.isVideoClickable()) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            Uri clickDestination = currentAd.getClickDestination();
            if (clickDestination != null) {
                Context context = adView != null ? adView.getContext() : AppSdk.getAppContext();
                sdkInstance.getClickManager().trackAndLaunchVideoClick(currentAd, clickDestination, coordinates, isVideoTap, this, context);
                ListenerUtils.notifyAdClicked(adClickListener, currentAd);
                adStatsTracker.recordClick();
                adClickCount++;
            }
        } else {
            toggleWebViewVisibility();
        }
    }

    @Override
    public void resumePlaybackDelayed(long delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                resumePlaybackIfReady();
            }
        }, delayMs);
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public class WebViewEventHandler implements AdWebViewController.AdWebViewListener {
        private WebViewEventHandler() {
        }

        @Override
        public void onClick(AdWebView webView) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            handleVideoClick(webView.getAndClearLastClickLocation(), false);
        }

        @Override
        public void onLongClick(AdWebView webView) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            handleVideoClick(webView.getAndClearLastClickLocation(), true);
        }

        @Override
        public void onOpenUri(Uri uri, AdWebView webView) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            IntentUtils.openUri(uri, adView.getController(), sdkInstance);
        }

        @Override
        public void onRegister(AdWebView webView) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            registerCallbacks();
        }

        @Override
        public void onClose(AdWebView webView) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            dismiss();
        }
    }

    public class ControlClickListener implements View.OnClickListener {
        private ControlClickListener() {
        }

        @Override
        public void onClick(View target) {
            if (target == skipButton) {
                if (isReadyToShow()) {
                    onPrepare();
                    pauseCountdown();
                    adVisibilityTracker.stop();
                } else {
                    registerCallbacks();
                }
            } else if (target == muteButton) {
                toggleMute();
            } else {
                if (Logger.isVerboseLoggingEnabled()) {
                    logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + target);
                }
            }
        }
    }

    public class PlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, AppLovinTouchToClickListener.OnClickListener {
        private PlayerListener() {
        }

        @Override
        public void onClick(View view, PointF coordinates) {
            handleVideoClick(coordinates, false);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            videoEnded = true;

            if (!closeRequested) {
                presentAd();
            } else {
                if (isIncentivized()) {
                    startViewability();
                }
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            failPlayback(StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));

            videoView.start();

            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));
            }

            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoadingIndicator();
                adStatsTracker.recordBufferingStart();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoTimer.start();

                if (skipButton != null) {
                    showCloseButton();
                }

                hideLoadingIndicator();

                if (adVisibilityTracker.isTracking()) {
                    onPrepare();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                hideLoadingIndicator();
            }

            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            VideoAdPresenter.this.mediaPlayer = mediaPlayer;
            mediaPlayer.setOnInfoListener(playerListener);
            mediaPlayer.setOnErrorListener(playerListener);

            float volume = muted ? 0 : 1;
            mediaPlayer.setVolume(volume, volume);
            attemptCount = (int) TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration());

            setVideoDuration(mediaPlayer.getDuration());

            onResumeView();

            if (Logger.isVerboseLoggingEnabled()) {
                logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + mediaPlayer);
            }
        }
    }
}
