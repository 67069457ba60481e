/*
 * Presents a fullscreen ad that has no video player of its own and treats a timed countdown as the
 * watch period. setContainer runs the display sequence: it wires the ProgressTracker, renders the
 * ad, shows the tap zone and registers view obstructions one second later. For incentivized ads it
 * also schedules countdownTimer2 to set rewardGranted when the close delay ends. isVideoComplete
 * reads that flag, and markBroadcastReceived can set it early. dismiss calls onRelease first,
 * which turns the remaining countdown time into a viewed percentage before the timer is cancelled.
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.activity.helper.ProgressTracker;
import com.applovin.impl.sdk.a.d;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.task.RunnableTask;
import com.applovin.impl.sdk.y;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.utils.CountdownTimer;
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

    /**
     * Set by the countdown callback or by markBroadcastReceived; isVideoComplete reads it for
     * incentivized ads.
     */
    public final AtomicBoolean rewardGranted;

    /**
     * Stays 0 for non-incentivized ads because setContainer assigns it only after isIncentivized()
     * passes; onRelease uses it as the denominator.
     */
    public long closeDelayMillis;
    public final ProgressTracker progressTracker;

    public CountdownTimer countdownTimer2;

    public TimedVideoPresenter(final com.applovin.impl.sdk.ad.e currentAd, final Activity activity,
        @Nullable final Map<String, Object> clientParameters,
        final o_2 sdkInstance,
        final AppLovinAdClickListener eventListener,
        final AppLovinAdDisplayListener adDisplayListener,
        final AppLovinAdVideoPlaybackListener videoEventsListener) {
        super(currentAd, activity, clientParameters, sdkInstance, eventListener, adDisplayListener, videoEventsListener);

        progressTracker = new ProgressTracker(this.currentAd, activity, this.sdkInstance);
        rewardGranted = new AtomicBoolean();
    }

    /**
     * For ads of type com.applovin.impl.sdk.ad.a, l() is used when positive, otherwise t(), and
     * the result is scaled by T() as a percentage; every other ad type gets 0. Example: if the
     * duration converts to 30000 ms and T() is 50, the delay is 15000 ms.
     */
    private long calculateCloseDelayMillis() {
        if (currentAd instanceof com.applovin.impl.sdk.ad.a) {
            final float vastVideoDuration = ((com.applovin.impl.sdk.ad.a) currentAd).l();
            final float videoDurationSeconds = vastVideoDuration > 0.0 ? vastVideoDuration : currentAd.t();
            final double closeDelayPercent = currentAd.T();

            return (long) (AndroidUtils.toMillis(videoDurationSeconds) * (closeDelayPercent / 100.0));
        } else {
            return 0;
        }
    }

    @Override
    public void setContainer(@Nullable final ViewGroup container) {
        // Runs first so the tracker holds the views before anything is rendered; container is null
        // when this is called from onAdShown.
        progressTracker.attachViews(tapZone, progressView, adView, container);
        processRewards(false);

        if (progressView != null) {
            progressView.a();
        }

        adView.renderAd(currentAd);

        trackEventDelayed(StringDecoder.decode(""), currentAd.X());

        // Short-circuit evaluation means closeDelayMillis is only computed for incentivized ads,
        // and no timer exists when the delay is 0 or less.
        if (isIncentivized() && (closeDelayMillis = calculateCloseDelayMillis()) > 0) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode("") + closeDelayMillis + StringDecoder.decode(""));
            }
            countdownTimer2 = CountdownTimer.schedule(closeDelayMillis, sdkInstance, () -> {
                if (y.a()) {
                    logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                rewardGranted.set(true);
            });
        }

        if (tapZone != null) {
            // A negative t() shows the tap zone at once; otherwise displayStartTime is reset when
            // the zone appears.
            if (currentAd.t() >= 0) {
                showViewAfter(tapZone, currentAd.t(), () -> displayStartTime = SystemClock.elapsedRealtime());
            } else {
                tapZone.setVisibility(View.VISIBLE);
            }
        }

        onResumeView();

        // Obstructions are gathered inside a task that runs one second later, so the list reflects
        // the views as they are by then; progressView is included only when b() is true.
        sdkInstance.G().a(new RunnableTask(sdkInstance, StringDecoder.decode(""), () -> {
            final List<d> obstructions = new ArrayList<>();

            if (tapZone != null) {
                obstructions.add(new d(tapZone, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
            }

            if (progressView != null && progressView.b()) {
                obstructions.add(new d(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
            }

            currentAd.o().a(adView, obstructions);
        }), r.b.a, TimeUnit.SECONDS.toMillis(1));

        setupOverlayClicks();
        super.startCountdown(AndroidUtils.getDefaultCountdown(sdkInstance));
    }

    @Override
    public void onAdShown() {
        setContainer(null);
    }

    @Override
    public void dismiss() {
        // onRelease must run before the timer is cleared, because it reads countdownTimer2's
        // remaining time; cancelling afterwards keeps the reward callback from firing after
        // dismissal.
        onRelease();
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        super.dismiss();
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    @Override
    public void a() {
        // no-op
    }
    @Override
    public void b() {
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
        // Non-incentivized ads always report 100 percent. Example: with closeDelayMillis 30000 and
        // 12000 ms remaining, completed is 18000, giving 60 percent. Division by zero is avoided
        // because the timer only exists when the delay is positive.
        final boolean isVideoFullyWatched = isVideoComplete();
        int percentViewed = 100;
        if (isIncentivized()) {
            if (!isVideoFullyWatched && countdownTimer2 != null) {
                double completed = closeDelayMillis - countdownTimer2.getRemainingMillis();
                double total = closeDelayMillis;
                percentViewed = (int) Math.min(100.0, completed / total * 100);
            }
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode("") + (percentViewed) + StringDecoder.decode(""));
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

        // ai() wins when non-negative. Otherwise the base duration is collected only if ak() is
        // true, and then scaled by aj(). Example: l() of 20.7 truncates to 20 s, which is 20000
        // ms; with aj() of 50 the countdown is 10000 ms. With ak() false the countdown is 0.
        if (currentAd.ai() >= 0 || currentAd.aj() >= 0) {
            final long preVideoDurationMillis;

            if (currentAd.ai() >= 0) {
                preVideoDurationMillis = currentAd.ai();
            } else {
                if (currentAd.ak()) {
                    int skipOffsetSeconds = currentAd instanceof com.applovin.impl.sdk.ad.a ? (int) ((com.applovin.impl.sdk.ad.a) currentAd).l() : 0;
                    if (skipOffsetSeconds > 0) {
                        delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                    } else {
                        // Without a video duration, fall back to the ad's duration
                        skipOffsetSeconds = (int) currentAd.t();
                        if (skipOffsetSeconds > 0) {
                            delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                        }
                    }
                }

                // Apply the delay percentage to the collected duration
                preVideoDurationMillis = (long) (delayMillis * (currentAd.aj() / 100.0));
            }

            startCountdown(preVideoDurationMillis);
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        // Runs after the superclass handler, so the tracker receives closeButton as the superclass
        // leaves it.
        progressTracker.setCloseButton(closeButton);

        displayStartTime = SystemClock.elapsedRealtime();
        // A broadcast grants the reward immediately, even if countdownTimer2 is still running.
        rewardGranted.set(true);
    }

}
