/*
 * Runs a fullscreen video ad and then its post-video presentation. The constructor builds the
 * player view and the optional controls (skip button, mute button, HTML overlay, loading
 * indicator, countdown ring, progress bar). setContainer starts playback. PlayerListener,
 * ControlClickListener and WebViewEventHandler feed MediaPlayer events, control clicks and overlay
 * events into a shared set of paths: handleVideoClick, registerCallbacks, presentAd, failPlayback
 * and dismiss. The flags adPresented and videoEnded, the value pendingSeekPosition and two
 * AtomicBooleans link these callbacks; onPrepare pauses and records a position that
 * resumePlaybackIfReady later seeks back to. presentAd marks the switch from video to post-video
 * content, and dismiss tears everything down before handing off to the superclass.
 */
package com.applovin.impl.adview.activity.video;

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
import com.applovin.impl.sdk.task.ac;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.y;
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

/**
 * When playback is native, instances also subscribe to communicator messages in the constructor
 * and unsubscribe in release, so a failed network status for this ad can abort playback.
 */
public class VideoAdPresenter extends FullscreenAdPresenter implements AppLovinCommunicatorSubscriber {
    public final AppLovinVideoView videoView;
    @Nullable
    public final com.applovin.impl.adview.n_2 skipButton;
    @Nullable
    public final ImageView muteButton;
    @Nullable
    public com.applovin.impl.adview.w adWebView;
    public final com.applovin.impl.adview.a loadingIndicator;
    @Nullable
    public com.applovin.impl.adview.h_2 countdownView;
    @Nullable
    public final ProgressBar progressBar;
    /**
     * Field initializers run after the superclass constructor returns, so currentAd, activity and
     * sdkInstance are already assigned when this tracker is built.
     */
    public final com.applovin.impl.adview.activity.a.c adViewTracker = new com.applovin.impl.adview.activity.a.c(currentAd, activity, sdkInstance);
    @Nullable
    public ProgressBar playbackProgressBar;
    @Nullable
    public ImageView overlayImage = null;
    public final PlayerListener playerListener = new PlayerListener();
    public final WebViewEventHandler webViewListener = new WebViewEventHandler();
    /**
     * Both handlers post to the main looper; dismiss clears every pending message on both of them,
     * so nothing scheduled here outlives the ad.
     */
    public final Handler videoHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The countdown and progress-bar callbacks registered in the constructor go on videoTimer,
     * while the post-video progress callback from presentAd goes on progressTimer; dismiss calls
     * b() on each.
     */
    public final com.applovin.impl.adview.k_2 videoTimer = new com.applovin.impl.adview.k_2(videoHandler, sdkInstance);
    public final com.applovin.impl.adview.k_2 progressTimer = new com.applovin.impl.adview.k_2(uiHandler, sdkInstance);
    /**
     * Read once at construction; it decides whether a loading indicator exists, whether the
     * communicator subscription is made, and which flag reaches the stats and close tracking.
     */
    public final boolean isNativePlayback = currentAd.f();
    public boolean adPresented;
    public boolean videoEnded;
    /**
     * The initial mute state sets the player volume in onPrepared and feeds isMuteButtonEnabled;
     * toggleMute flips it afterwards.
     */
    public boolean muted = com.applovin.impl.sdk.utils.w.c(sdkInstance);
    /**
     * -1 means no resume is pending; onPrepare stores the current position here, and
     * resumePlaybackIfReady consumes it and resets it to -1.
     */
    public int pendingSeekPosition = -1;
    /**
     * Makes failPlayback notify the listener and dismiss at most once, even when several error
     * sources fire.
     */
    public final AtomicBoolean displayFailureHandled = new AtomicBoolean();
    /**
     * Makes showCloseButton act only once, whichever of its two callers (the scheduled task or the
     * first rendered frame) gets there first.
     */
    public final AtomicBoolean closeHandled = new AtomicBoolean();
    public long videoDuration;
    public MediaPlayer mediaPlayer;
    /**
     * Starts at -2, becomes -1 once the skip button has been shown, and is overwritten in
     * registerCallbacks with the milliseconds elapsed since startTimestamp; the final value goes
     * to trackFullScreenClose.
     */
    public long playbackOffsetMillis = -2;
    public long startTimestamp = 0;
    /**
     * Snapshot taken by saveStateAndStop, so getPlaybackPercent still has a value after the view
     * is stopped and reports position 0.
     */
    public int savedPercent;

    public VideoAdPresenter(com.applovin.impl.sdk.ad.e ad, Activity activity, @Nullable Map<String, Object> extraInfo, o_2 sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener playbackListener) {
        super(ad, activity, extraInfo, sdk, clickListener, displayListener, playbackListener);

        boolean hasVideo = ad.hasVideoUrl();
        // Only ads with a video URL can be presented; any other ad fails at construction.
        if (!hasVideo) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        videoView = new AppLovinVideoView(activity);
        videoView.setOnPreparedListener(playerListener);
        videoView.setOnCompletionListener(playerListener);
        videoView.setOnErrorListener(playerListener);
        // Touches on the video are turned into clicks delivered to playerListener.onClick, which
        // routes them to handleVideoClick.
        videoView.setOnTouchListener(new AppLovinTouchToClickListener(sdk, com.applovin.impl.sdk.c.b.bb, activity, playerListener));

        ControlClickListener clickListenerImpl = new ControlClickListener();
        // The skip button exists only when currentAd.r() is non-negative; that same value is later
        // used as the reveal delay in showCloseButton. The button starts hidden.
        if (ad.r() >= 0) {
            skipButton = new com.applovin.impl.adview.n_2(ad.x(), activity);
            skipButton.setVisibility(View.GONE);
            skipButton.setOnClickListener(clickListenerImpl);
        } else {
            skipButton = null;
        }

        // When the mute button is disabled, muteButton stays null; toggleMute still guards on
        // mediaPlayer rather than on the button.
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

        // The overlay web view is created only for a valid HTML string. Its controller holds
        // webViewListener through a WeakReference.
        String html = ad.C();
        if (StringUtils.isValidString(html)) {
            com.applovin.impl.adview.x controller = new com.applovin.impl.adview.x(sdk);
            controller.a(new WeakReference<>(webViewListener));
            adWebView = new com.applovin.impl.adview.w(controller, activity);
            adWebView.a(html);
        } else {
            adWebView = null;
        }

        // The loading indicator exists only for native playback, so every later use checks it for
        // null.
        if (isNativePlayback) {
            loadingIndicator = new com.applovin.impl.adview.a(activity, sdk.a(com.applovin.impl.sdk.c.b.cY), android.R.attr.progressBarStyleLarge);
            loadingIndicator.setColor(Color.parseColor(StringDecoder.decode("")));
            loadingIndicator.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            loadingIndicator.setVisibility(View.GONE);
            AppLovinCommunicator.getInstance(activity).subscribe(this, StringDecoder.decode(""));
        } else {
            loadingIndicator = null;
        }

        final int rewardCount = getRewardCount();
        // The countdown ring is built only when the setting is on and getRewardCount() is
        // positive; it starts full at rewardCount and counts down.
        boolean willCountdown = sdk.a(com.applovin.impl.sdk.c.b.cI) && rewardCount > 0;
        if (countdownView == null && willCountdown) {
            countdownView = new com.applovin.impl.adview.h_2(activity);

            int countdownColor = ad.I();
            countdownView.setTextColor(countdownColor);
            countdownView.setTextSize(sdk.a(com.applovin.impl.sdk.c.b.cH));

            countdownView.setFinishedStrokeColor(countdownColor);
            countdownView.setFinishedStrokeWidth(sdk.a(com.applovin.impl.sdk.c.b.cG));

            countdownView.setMax(rewardCount);
            countdownView.setProgress(rewardCount);

            videoTimer.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1), new com.applovin.impl.adview.k_2.a() {
                @Override
                public void a() {
                    if (countdownView != null) {
                        // Example: with rewardCount 30 and the video at 12,500 ms, toSeconds gives
                        // 12 and the ring shows 18. Once the value reaches 0, wasStarted is set;
                        // that makes isPlaybackActive false, so b() returns false for this
                        // callback.
                        final long secondsLeft = rewardCount - TimeUnit.MILLISECONDS.toSeconds(videoView.getCurrentPosition());
                        if (secondsLeft <= 0) {
                            wasStarted = true;
                        } else if (isPlaybackActive()) {
                            countdownView.setProgress((int) secondsLeft);
                        }
                    }
                }

                @Override
                public boolean b() {
                    return isPlaybackActive();
                }
            });
        }

        final boolean progressEnabled = ad.R();
        // Progress is the position's share of videoDuration scaled to progressMax; for example,
        // 15,000 of 60,000 ms with a max of 10,000 gives 2,500. Once adPresented is set, the bar
        // is hidden and b() turns false.
        if (progressEnabled) {
            final Long delayMs = sdk.a(com.applovin.impl.sdk.c.b.cV);
            final Integer progressMax = sdk.a(com.applovin.impl.sdk.c.b.cW);
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            setupProgressBar(progressBar, ad.S(), progressMax);

            videoTimer.a(StringDecoder.decode(""), delayMs, new com.applovin.impl.adview.k_2.a() {
                @Override
                public void a() {
                    if (adPresented) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        int progress = (int) (((float) videoView.getCurrentPosition() / (float) videoDuration) * progressMax);
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public boolean b() {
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
        // Timers and handler queues are cleared first so no queued callback touches views after
        // teardown; onRelease then reports the close before the superclass dismisses.
        videoTimer.b();
        progressTimer.b();
        videoHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);

        onRelease();

        super.dismiss();
    }

    @Override
    public void release() {
        // Any Throwable during cleanup is logged and swallowed, so super.release always runs.
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        try {
            // The web view is destroyed and nulled here only when this setting is on.
            if (sdkInstance.a(com.applovin.impl.sdk.c.b.gH)) {
                com.applovin.impl.sdk.utils.z.a(adWebView);
                adWebView = null;
            }

            if (isNativePlayback) {
                AppLovinCommunicator.getInstance(activity).unsubscribe(this, StringDecoder.decode(""));
            }

            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }

            // mediaPlayer is set only in onPrepared, so it stays null if the video never prepared.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable th) {
            y.c(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }

        super.release();
    }

    @Override
    public void onRelease() {
        // Reports the playback percent, the native flag, whether the completion threshold was
        // reached, and playbackOffsetMillis (-2, -1 or an elapsed time).
        super.trackFullScreenClose(getPlaybackPercent(), isNativePlayback, isVideoComplete(), playbackOffsetMillis);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decode("").equals(message.getTopic())) {
            Bundle messageData = message.getMessageData();
            long adId = messageData.getLong(StringDecoder.decode(""));
            // The message is acted on only when the setting is on, its ad id matches this ad and
            // playback is native.
            if (sdkInstance.a(com.applovin.impl.sdk.c.b.go) && adId == currentAd.getAdIdNumber() && isNativePlayback) {
                int statusCode = messageData.getInt(StringDecoder.decode(""));
                String errorMessage = messageData.getString(StringDecoder.decode(""));

                // Success means no error message and a 2xx status. For example, status 404 fails,
                // while status 200 with a null message is ignored.
                boolean success = (errorMessage == null) && (statusCode >= 200 && statusCode < 300);

                // A failure aborts only while the video has neither ended nor started playing; a
                // bad status after playback began is ignored.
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
        // Complete means the playback percent has reached the ad's threshold from currentAd.T();
        // since getPlaybackPercent returns 100 after the video ends, an ended video meets any
        // threshold up to 100.
        return getPlaybackPercent() >= currentAd.T();
    }

    @Override
    public boolean isReadyToShow() {
        // The skip click handler uses this to pause an incentivized video that is not yet
        // complete, instead of leaving it.
        return isIncentivized() && !isVideoComplete();
    }

    @Override
    public void onResumeView() {
        // A non-negative currentAd.ai() is used directly as the countdown start in milliseconds.
        // Otherwise aj() is treated as a percentage of a total made of the video duration plus,
        // when ak() holds, l() seconds or, failing that, t() seconds.
        if (currentAd.ai() >= 0 || currentAd.aj() >= 0) {
            long playbackStartMs;
            if (currentAd.ai() >= 0) {
                playbackStartMs = currentAd.ai();
            } else {
                long videoDuration = 0;

                com.applovin.impl.sdk.ad.e adInfo = (com.applovin.impl.sdk.ad.a) currentAd;
                if (this.videoDuration > 0) {
                    videoDuration += this.videoDuration;
                }
                if (adInfo.ak()) {
                    int adDuration = (int) ((com.applovin.impl.sdk.ad.a) currentAd).l();
                    if (adDuration > 0) {
                        videoDuration += TimeUnit.SECONDS.toMillis(adDuration);
                    } else {
                        int buttonDelay = (int) adInfo.t();
                        if (buttonDelay > 0) {
                            videoDuration += TimeUnit.SECONDS.toMillis(buttonDelay);
                        }
                    }
                }

                // Example: a 30,000 ms video plus l() = 5 gives 35,000 ms; with aj() = 50 the
                // countdown starts at 17,500 ms.
                playbackStartMs = (long) (videoDuration * (currentAd.aj() / 100.0));
            }

            startCountdown(playbackStartMs);
        }
    }

    @Override
    public void a() {
        // Only logs; it changes no state.
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        adViewTracker.a(adWebView);
        adViewTracker.a((View) skipButton);
        // Viewability starts now unless this is an incentivized ad still in its video phase; in
        // that case onCompletion starts it later.
        if (!isIncentivized() || adPresented) {
            startViewability();
        }
    }

    public void showLoadingIndicator() {
        // Posted to the UI thread because the MediaPlayer info callbacks and the communicator can
        // call this from elsewhere.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingIndicator != null) {
                    loadingIndicator.a();
                }
            }
        });
    }

    public void hideLoadingIndicator() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingIndicator != null) {
                    loadingIndicator.b();
                }
            }
        });
    }

    @Override
    public void onAdShown() {
        // Starts playback through setContainer with no parent group.
        setContainer(null);
    }

    @Override
    public void b() {
        // Logs, then takes the same path as a skip on a non-rewarded ad.
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        registerCallbacks();
    }

    public void registerCallbacks() {
        // Example: the skip button appears at elapsed time 10,000 ms, and this runs at 13,500 ms,
        // giving an offset of 3,500.
        playbackOffsetMillis = SystemClock.elapsedRealtime() - startTimestamp;
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode("") + playbackOffsetMillis + StringDecoder.decode(""));
        }

        adStatsTracker.f();

        totalTaps++;

        // currentAd.y() decides whether this tap closes the ad or moves on to the post-video
        // content.
        if (currentAd.y()) {
            dismiss();
        } else {
            presentAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On regaining focus, a resume is scheduled with no delay, and the post-video progress
        // continues if that phase is showing. On losing focus, the post-video progress is paused,
        // or the video is paused through onPrepare.
        if (hasWindowFocus) {
            onProgress(0);
            if (adPresented) {
                progressTimer.a();
            }
        } else {
            if (adPresented) {
                progressTimer.c();
            } else {
                onPrepare();
            }
        }
    }

    public void presentAd() {
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // The percent is saved before the view is paused or stopped, because a stopped view may
        // report position 0.
        saveStateAndStop(currentAd.shouldPauseOnDismiss());

        final long progressDurationMs = currentAd.W();
        // The post-video progress bar advances by delayMs per tick. With delayMs 100,
        // progressDurationMs 5,000 and progressMax 10,000, the first tick shows 0 and the tick
        // where loadTimeMillis is 2,500 shows 5,000; b() stops the callback once loadTimeMillis
        // reaches 5,000.
        if (progressDurationMs > 0) {
            loadTimeMillis = 0;

            final Long delayMs = sdkInstance.a(com.applovin.impl.sdk.c.b.df);
            final Integer progressMax = sdkInstance.a(com.applovin.impl.sdk.c.b.di);
            playbackProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            setupProgressBar(playbackProgressBar, currentAd.V(), progressMax);

            progressTimer.a(StringDecoder.decode(""), delayMs, new com.applovin.impl.adview.k_2.a() {
                @Override
                public void a() {
                    int progress = (int) (((float) loadTimeMillis / (float) progressDurationMs) * progressMax);
                    playbackProgressBar.setProgress(progress);
                    loadTimeMillis += delayMs;
                }

                @Override
                public boolean b() {
                    return loadTimeMillis < progressDurationMs;
                }
            });
            progressTimer.a();
        }

        adViewTracker.a(tapZone, progressView, adView, playbackProgressBar);

        trackEventDelayed(StringDecoder.decode("") + totalTaps + StringDecoder.decode("") + adClickCount + StringDecoder.decode(""), currentAd.X());
        if (tapZone != null) {
            long delayMs = currentAd.t();
            // A negative currentAd.t() shows the tap zone at once; otherwise it appears after that
            // delay, and displayStartTime is stamped when it does.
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

        // Collects overlay views to register as friendly obstructions with their purposes, so the
        // measurement session attached to adView does not count them as covering the ad.
        ArrayList<com.applovin.impl.sdk.a.d> purposeViews = new ArrayList<>();
        if (tapZone != null) {
            purposeViews.add(new com.applovin.impl.sdk.a.d(tapZone, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }
        if (progressView != null && progressView.b()) {
            purposeViews.add(new com.applovin.impl.sdk.a.d(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
        }
        if (playbackProgressBar != null) {
            purposeViews.add(new com.applovin.impl.sdk.a.d(playbackProgressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }
        currentAd.o().a(adView, purposeViews);

        setupOverlayClicks();

        // Set last, so callbacks that check adPresented while this method runs still treat the ad
        // as being in the video phase.
        adPresented = true;
    }

    public boolean isPlaybackActive() {
        // False once the countdown has finished (wasStarted), once the post-video content is
        // showing, or while the view is not playing.
        return !wasStarted && !adPresented && videoView.isPlaying();
    }

    public int getPlaybackPercent() {
        long currentPos = videoView.getCurrentPosition();

        // An ended video reports 100 whatever the position. A position of 0 falls back to the
        // snapshot from saveStateAndStop. For example, 45,000 of 60,000 ms gives 75.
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
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Records where to resume; resumePlaybackIfReady seeks here later. The countdown and
        // progress timers are paused along with the video.
        pendingSeekPosition = videoView.getCurrentPosition();
        videoView.pause();
        videoTimer.c();

        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode("") + pendingSeekPosition + StringDecoder.decode(""));
        }
    }

    @Override
    public void setContainer(@Nullable ViewGroup parent) {
        adViewTracker.a(muteButton, skipButton, adWebView, loadingIndicator, progressBar, countdownView, videoView, adView, progressView, overlayImage, parent);

        // The extra parameter, when present, must parse as an integer, or Integer.parseInt throws
        // here.
        if (AndroidUtils.supportsAudioFocusRequest()) {
            String audioFocusRequestValue = (String) sdkInstance.ay().getExtraParameters().get(StringDecoder.decode(""));
            if (audioFocusRequestValue != null) {
                videoView.setAudioFocusRequest(Integer.parseInt(audioFocusRequestValue));
            }
        }

        // Disk reads are allowed only around reward processing and URI setup, and the previous
        // thread policy is restored afterwards.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        processRewards(!isNativePlayback);
        videoView.setVideoURI(currentAd.h());
        StrictMode.setThreadPolicy(policy);

        // When currentAd.ar() holds, the visibility tracker is given a runnable that schedules a
        // resume 250 ms later.
        if (currentAd.ar()) {
            adVisibilityTracker.a(currentAd, new Runnable() {
                @Override
                public void run() {
                    onProgress(250);
                }
            });
        }

        if (progressView != null) {
            progressView.a();
        }

        videoView.start();

        if (isNativePlayback) {
            showLoadingIndicator();
        }

        adView.renderAd(currentAd);
        adStatsTracker.b(isNativePlayback ? 1 : 0);

        // The skip button is revealed by a task scheduled after currentAd.s() or by the first
        // rendered frame, whichever comes first; closeHandled stops the second one.
        if (skipButton != null) {
            ac counterTask = new ac(sdkInstance, StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    showCloseButton();
                }
            });
            sdkInstance.G().a(counterTask, r.b.a, currentAd.s(), true);
        }

        super.showAd(muted);
    }

    private void showCloseButton() {
        if (closeHandled.compareAndSet(false, true)) {
            // After the reveal delay from currentAd.r(), the offset moves from -2 to -1 and
            // startTimestamp is set, so registerCallbacks measures time from the moment the button
            // appeared.
            long delayMs = currentAd.r();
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
        final com.applovin.impl.adview.u overlayConfig = currentAd.D();
        // The overlay is toggled only when the overlay config exists and is enabled, the video
        // phase is still running and the web view exists.
        if (overlayConfig != null && overlayConfig.e() && !adPresented && adWebView != null) {
            // The visibility is read before posting, so the runnable acts on the state at click
            // time: a hidden view goes to x.a and a visible one to x.b, both with the configured
            // duration.
            final boolean hidden = adWebView.getVisibility() == View.INVISIBLE;
            final long durationMs = overlayConfig.f();
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hidden) {
                        com.applovin.impl.sdk.utils.x.a(adWebView, durationMs, null);
                    } else {
                        com.applovin.impl.sdk.utils.x.b(adWebView, durationMs, null);
                    }
                }
            });
        }
    }

    public void toggleMute() {
        // Does nothing before onPrepared has stored the player.
        if (mediaPlayer == null) {
            return;
        }

        try {
            // The new volume is the opposite of the current state. The flag flips only after
            // setVolume returns, so a throw from setVolume leaves the flag and icon unchanged.
            float volume = muted ? 1 : 0;
            mediaPlayer.setVolume(volume, volume);

            muted = !muted;

            updateMuteIcon(muted);

            trackEventIfEnabled(muted, 0);
        } catch (Throwable th) {
            // Volume changes that fail are ignored
        }
    }

    private void updateMuteIcon(boolean muted) {
        // When h_2.d() holds and the drawable resolves, an animated transition chosen by the new
        // state is used. Otherwise a static image URI from the ad is loaded, with disk reads
        // permitted.
        if (com.applovin.impl.sdk.utils.h_2.d()) {
            AnimatedVectorDrawable vectorDrawable = (AnimatedVectorDrawable) activity.getDrawable(muted ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute);
            if (vectorDrawable != null) {
                muteButton.setScaleType(ImageView.ScaleType.FIT_XY);
                muteButton.setImageDrawable(vectorDrawable);
                vectorDrawable.start();
                return;
            }
        }

        Uri imageUri = muted ? currentAd.aJ() : currentAd.aK();
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        muteButton.setImageURI(imageUri);
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Decision order: if setting cN is off, there is no button; if cO is off, there is always a
     * button; otherwise a muted start shows it, and an unmuted start depends on cQ.
     */
    public static boolean isMuteButtonEnabled(boolean muted, o_2 sdk) {
        // Mute button is disabled in SDK settings
        if (!sdk.a(com.applovin.impl.sdk.c.b.cN)) {
            return false;
        }

        if (!sdk.a(com.applovin.impl.sdk.c.b.cO)) {
            return true;
        }

        if (muted) {
            // Always show mute button if we start muted
            return true;
        } else {
            return sdk.a(com.applovin.impl.sdk.c.b.cQ);
        }
    }

    public void failPlayback(String errorMessage) {
        if (y.a()) {
            logger.e(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage + StringDecoder.decode("") + currentAd);
        }

        // Only the first failure notifies the listener, and only if it implements the h_2 failure
        // callback; later failures only log.
        if (displayFailureHandled.compareAndSet(false, true)) {
            if (adDisplayListener instanceof com.applovin.impl.sdk.ad.h_2) {
                ((com.applovin.impl.sdk.ad.h_2) adDisplayListener).onAdDisplayFailed(errorMessage);
            }
            dismiss();
        }
    }

    private void resumePlaybackIfReady() {
        // Resuming is skipped once the post-video content is showing or while the application is
        // paused; pendingSeekPosition is kept for a later attempt.
        if (adPresented) {
            if (y.a()) {
                logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        if (sdkInstance.U().isApplicationPaused()) {
            if (y.a()) {
                logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        if (pendingSeekPosition >= 0) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode("") + pendingSeekPosition + StringDecoder.decode("") + mediaPlayer);
            }

            videoView.seekTo(pendingSeekPosition);
            videoView.start();
            videoTimer.a();
            pendingSeekPosition = -1;

            // 250 ms after resuming, the loading indicator is shown for 2,000 ms, if it exists.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingIndicator != null) {
                        loadingIndicator.a();
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingIndicator.b();
                            }
                        }, 2000);
                    }
                }
            }, 250);

        } else {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    private void startViewability() {
        // Registers the close button with the tracker and restarts the display timer used by the
        // superclass.
        adViewTracker.a(closeButton);
        displayStartTime = SystemClock.elapsedRealtime();
    }

    private void setupProgressBar(ProgressBar progressBar, int progressColor, int progressMax) {
        progressBar.setMax(progressMax);
        progressBar.setPadding(0, 0, 0, 0);
        // Tinting is applied only when h_2.d() holds; otherwise the bar keeps its default color.
        if (com.applovin.impl.sdk.utils.h_2.d()) {
            progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
        }
    }

    private void saveStateAndStop(boolean shouldPauseOnDismiss) {
        savedPercent = getPlaybackPercent();

        // Pausing keeps the player's position, while stopPlayback ends the playback.
        if (shouldPauseOnDismiss) {
            videoView.pause();
        } else {
            videoView.stopPlayback();
        }
    }

    public void handleVideoClick(PointF coordinates, boolean isVideoTap) {
        // When currentAd.E() holds, a click opens the ad's destination, notifies the click
        // listener and counts the click. Otherwise it only toggles the overlay's visibility.
        if (currentAd.E()) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            Uri clickDestination = currentAd.k();
            if (clickDestination != null) {
                // Uses the ad view's context when the view exists, else the context from o_2.au().
                Context context = adView != null ? adView.getContext() : o_2.au();
                sdkInstance.v().trackAndLaunchVideoClick(currentAd, clickDestination, coordinates, isVideoTap, this, context);
                com.applovin.impl.sdk.utils.o_2.a(adClickListener, currentAd);
                adStatsTracker.b();
                adClickCount++;
            }
        } else {
            toggleWebViewVisibility();
        }
    }

    @Override
    public void onProgress(long delayMs) {
        // All resume requests go through this delay, so callers such as focus changes and the
        // visibility tracker can choose when playback restarts.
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

    /**
     * Maps the overlay's events onto this presenter: two kinds of click (the second marked as a
     * video tap), a URI forwarded with the ad view's controller, the skip path, and dismissal.
     */
    public class WebViewEventHandler implements com.applovin.impl.adview.x.a {
        private WebViewEventHandler() {
        }

        @Override
        public void a(com.applovin.impl.adview.w webView) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            handleVideoClick(webView.getAndClearLastClickLocation(), false);
        }

        @Override
        public void d(com.applovin.impl.adview.w webView) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            handleVideoClick(webView.getAndClearLastClickLocation(), true);
        }

        @Override
        public void a(Uri uri, com.applovin.impl.adview.w webView) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            com.applovin.impl.sdk.utils.u.a(uri, adView.getController(), sdkInstance);
        }

        @Override
        public void c(com.applovin.impl.adview.w webView) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            registerCallbacks();
        }

        @Override
        public void b(com.applovin.impl.adview.w webView) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            dismiss();
        }
    }

    public class ControlClickListener implements View.OnClickListener {
        private ControlClickListener() {
        }

        @Override
        public void onClick(View target) {
            // Skip on an incentivized ad that is not yet complete pauses the video, the countdown
            // and visibility tracking instead of leaving; otherwise it takes the registerCallbacks
            // path.
            if (target == skipButton) {
                if (isReadyToShow()) {
                    onPrepare();
                    pauseCountdown();
                    adVisibilityTracker.b();
                } else {
                    registerCallbacks();
                }
            } else if (target == muteButton) {
                toggleMute();
            } else {
                if (y.a()) {
                    logger.e(StringDecoder.decode(""), StringDecoder.decode("") + target);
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
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Set before branching, so getPlaybackPercent reports 100 from now on.
            videoEnded = true;

            // Without a close request, the post-video content follows; with one on an incentivized
            // ad, only viewability starts.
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
            // Returning true tells MediaPlayer the error was handled, so the completion listener
            // is not called as well.
            failPlayback(StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));

            videoView.start();

            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));
            }

            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoadingIndicator();
                adStatsTracker.g();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // The first rendered frame resumes the timers and triggers the skip-button reveal;
                // if the visibility tracker reports true at that point, playback is paused again
                // at once.
                videoTimer.a();

                if (skipButton != null) {
                    showCloseButton();
                }

                hideLoadingIndicator();

                if (adVisibilityTracker.c()) {
                    onPrepare();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                hideLoadingIndicator();
            }

            // Returning false leaves the info event unconsumed.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            VideoAdPresenter.this.mediaPlayer = mediaPlayer;
            mediaPlayer.setOnInfoListener(playerListener);
            mediaPlayer.setOnErrorListener(playerListener);

            // The initial volume follows the mute state, and attemptCount receives the duration in
            // whole seconds.
            float volume = muted ? 0 : 1;
            mediaPlayer.setVolume(volume, volume);
            attemptCount = (int) TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration());

            setVideoDuration(mediaPlayer.getDuration());

            // Runs only after the duration is stored, because the percentage branch of
            // onResumeView needs it.
            onResumeView();

            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode("") + mediaPlayer);
            }
        }
    }
}
