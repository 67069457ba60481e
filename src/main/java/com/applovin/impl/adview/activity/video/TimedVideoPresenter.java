package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.activity.helper.ProgressTracker;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.ad.AdMetadata;
import com.applovin.impl.sdk.ad.VideoAd;
import com.applovin.impl.sdk.task.RunnableTask;
import com.applovin.impl.sdk.task.TaskType;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.utils.CountdownTimer;
import com.applovin.impl.sdk.viewability.ObstructionInfo;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimedVideoPresenter extends FullscreenAdPresenter {

    public final AtomicBoolean rewardGranted;

    public long closeDelayMillis;
    public final ProgressTracker progressTracker;

    public CountdownTimer countdownTimer2;

    public TimedVideoPresenter(final AdMetadata currentAd, final Activity activity,
        @Nullable final Map<String, Object> clientParameters,
        final AppSdk sdkInstance,
        final AppLovinAdClickListener eventListener,
        final AppLovinAdDisplayListener adDisplayListener,
        final AppLovinAdVideoPlaybackListener videoEventsListener) {
        super(currentAd, activity, clientParameters, sdkInstance, eventListener, adDisplayListener, videoEventsListener);

        progressTracker = new ProgressTracker(this.currentAd, activity, this.sdkInstance);
        rewardGranted = new AtomicBoolean();
    }

    private long calculateCloseDelayMillis() {
        if (currentAd instanceof VideoAd) {
            final float vastVideoDuration = ((VideoAd) currentAd).getVideoDurationSeconds();
            final float videoDurationSeconds = vastVideoDuration > 0.0 ? vastVideoDuration : currentAd.getDurationSeconds();
            final double closeDelayPercent = currentAd.getCloseDelayPercent();

            return (long) (AndroidUtils.toMillis(videoDurationSeconds) * (closeDelayPercent / 100.0));
        } else {
            return 0;
        }
    }

    @Override
    public void setContainer(@Nullable final ViewGroup container) {
        progressTracker.attachViews(tapZone, progressView, adView, container);
        configureViews(false);

        if (progressView != null) {
            progressView.reset();
        }

        adView.renderAd(currentAd);

        trackEventDelayed(StringDecoder.decode(""), currentAd.getTrackingDelayMillis());

        if (isIncentivized() && (closeDelayMillis = calculateCloseDelayMillis()) > 0) {
            if (Logger.isEnabled()) {
                logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + closeDelayMillis + StringDecoder.decode(""));
            }
            countdownTimer2 = CountdownTimer.schedule(closeDelayMillis, sdkInstance, () -> {
                if (Logger.isEnabled()) {
                    logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                rewardGranted.set(true);
            });
        }

        if (tapZone != null) {
            if (currentAd.getDurationSeconds() >= 0) {
                showViewAfter(tapZone, currentAd.getDurationSeconds(), () -> displayStartTime = SystemClock.elapsedRealtime());
            } else {
                tapZone.setVisibility(View.VISIBLE);
            }
        }

        onResumeView();

        sdkInstance.getTaskManager().schedule(new RunnableTask(sdkInstance, StringDecoder.decode(""), () -> {
            final List<ObstructionInfo> obstructions = new ArrayList<>();

            if (tapZone != null) {
                obstructions.add(new ObstructionInfo(tapZone, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
            }

            if (progressView != null && progressView.isVisible()) {
                obstructions.add(new ObstructionInfo(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
            }

            currentAd.getAdSession().addFriendlyObstructions(adView, obstructions);
        }), TaskType.Priority.NORMAL, TimeUnit.SECONDS.toMillis(1));

        setupOverlayClicks();
        super.startCountdown(AndroidUtils.getDefaultCountdown(sdkInstance));
    }

    @Override
    public void onAdShown() {
        setContainer(null);
    }

    @Override
    public void dismiss2() {
        onRelease();
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        super.dismiss2();
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    @Override
    public void onConfirm() {
        // no-op
    }
    @Override
    public void onCancel() {
        // no-op
    }
    @Override
    public void onPrepare() {
        // no-op
    }

    @Override
    public void onProgress(long progressMs) {
        //no-op
    }

    @Override
    public void onRelease() {
        final boolean isVideoFullyWatched = isVideoComplete();
        int percentViewed = 100;
        if (isIncentivized()) {
            if (!isVideoFullyWatched && countdownTimer2 != null) {
                double completed = closeDelayMillis - countdownTimer2.getRemainingMillis();
                double total = closeDelayMillis;
                percentViewed = (int) Math.min(100.0, completed / total * 100);
            }
            if (Logger.isEnabled()) {
                logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + (percentViewed) + StringDecoder.decode(""));
            }
        }
        super.trackFullScreenClose(percentViewed, false, isVideoFullyWatched,
                -2);
    }

    @Override
    public boolean isVideoComplete() {
        return isIncentivized() ? rewardGranted.get() : true;
    }

    @Override
    public void onResumeView() {
        long delayMillis = 0;

        if (currentAd.getExplicitDelayMillis() >= 0 || currentAd.getDelayPercent() >= 0) {
            final long preVideoDurationMillis;

            if (currentAd.getExplicitDelayMillis() >= 0) {
                preVideoDurationMillis = currentAd.getExplicitDelayMillis();
            } else {
                if (currentAd.isDurationBased()) {
                    int skipOffsetSeconds = (int) ((VideoAd) currentAd).getVideoDurationSeconds();
                    if (skipOffsetSeconds > 0) {
                        delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                    } else {
                        // Without a video duration, fall back to the ad's duration
                        skipOffsetSeconds = (int) currentAd.getDurationSeconds();
                        if (skipOffsetSeconds > 0) {
                            delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                        }
                    }
                }

                // Apply the delay percentage to the collected duration
                preVideoDurationMillis = (long) (delayMillis * (currentAd.getDelayPercent() / 100.0));
            }

            startCountdown(preVideoDurationMillis);
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        progressTracker.setCloseButton(closeButton);

        displayStartTime = SystemClock.elapsedRealtime();
        rewardGranted.set(true);
    }

}
