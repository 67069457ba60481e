package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.HandlerTimer;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.ad.AdMetadata;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.viewability.ObstructionInfo;
import com.applovin.impl.tracking.CompanionResource;
import com.applovin.impl.tracking.ErrorReason;
import com.applovin.impl.tracking.TrackingConstants;
import com.applovin.impl.tracking.TrackingEvent;
import com.applovin.impl.tracking.TrackingUtils;
import com.applovin.impl.tracking.VastAd;
import com.applovin.impl.tracking.VastAdData;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VastVideoPresenter extends VideoAdView {

    public final VastAd vastAd;
    public final Set<TrackingEvent> pendingTrackers = new HashSet<>();

    public VastVideoPresenter(AdMetadata currentAd, Activity activity, @Nullable Map<String, Object> clientParameters, AppSdk sdkInstance, AppLovinAdClickListener eventListener, AppLovinAdDisplayListener adDisplayListener, AppLovinAdVideoPlaybackListener videoEventsListener) {

        super(currentAd, activity, clientParameters, sdkInstance,
            eventListener,
            adDisplayListener,
            videoEventsListener);

        vastAd = (VastAd) currentAd;
        pendingTrackers.addAll(vastAd.getTrackers(VastAd.EventType.PROGRESS, TrackingConstants.eventNames));

        sendEvent(VastAd.EventType.IMPRESSION);
        sendEventWithData(VastAd.EventType.PROGRESS, StringDecoder.decode(""));
        vastAd.getEventTracker().initialize();
    }

    @Override
    public void setContainer(@Nullable final ViewGroup container) {
        super.setContainer(container);

        // Progress reporting for VAST
        videoProgressTimer.schedule(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1L), new HandlerTimer.TickListener() {
            @Override
            public boolean shouldTick() {
                return !isFinished;
            }
            @Override
            public void onTick() {
                long msPlayed = player.getPositionMs() - player.getStartMs();
                long secsPlayed = TimeUnit.MILLISECONDS.toSeconds(videoDurationMs - msPlayed);

                // Fire appropriate trackers
                final int percentViewed = getPercentViewed();
                final Set<TrackingEvent> firedTrackers = new HashSet<>();
                for (final TrackingEvent tracker : new HashSet<>(pendingTrackers)) {
                    if (tracker.isTriggered(secsPlayed, percentViewed)) {
                        firedTrackers.add(tracker);
                        pendingTrackers.remove(tracker);
                    }
                }
                sendTrackers(firedTrackers);

                // Report quartile progress
                if (percentViewed >= 25 && percentViewed < 50) {
                    vastAd.getEventTracker().trackFirstQuartile();
                } else if (percentViewed >= 50 && percentViewed < 75) {
                    vastAd.getEventTracker().trackMidpoint();
                } else if (percentViewed >= 75) {
                    vastAd.getEventTracker().trackThirdQuartile();
                }
            }
        });

        final List<ObstructionInfo> obstructions = new ArrayList<>();

        if (loadingSpinner != null) {
            obstructions.add(new ObstructionInfo(loadingSpinner, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (closeButton2 != null) {
            obstructions.add(new ObstructionInfo(closeButton2, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }

        if (countdownView != null) {
            obstructions.add(new ObstructionInfo(countdownView, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (videoProgressBar != null) {
            obstructions.add(new ObstructionInfo(videoProgressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (startProgressBar != null) {
            obstructions.add(new ObstructionInfo(startProgressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (muteButton != null) {
            obstructions.add(new ObstructionInfo(muteButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (adWebView != null) {
            obstructions.add(new ObstructionInfo(adWebView, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (progressView != null && progressView.isVisible()) {
            obstructions.add(new ObstructionInfo(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
        }

        vastAd.getEventTracker().addFriendlyObstructions(playerView, obstructions);
    }

    @Override
    public void registerCallbacks() {
        sendEventWithData(VastAd.EventType.PROGRESS, StringDecoder.decode(""));
        vastAd.getEventTracker().trackRegistration();
        super.registerCallbacks();
    }

    private void sendTrackers(final Set<TrackingEvent> trackers) {
        sendTrackersWithFlag(trackers, ErrorReason.NONE);
    }

    private void sendEvent(final VastAd.EventType event) {
        sendEventWithFlag(event, ErrorReason.NONE);
    }

    private void sendEventWithData(final VastAd.EventType event, final String data) {
        sendEventWithDataAndFlag(event, data, ErrorReason.NONE);
    }

    private void sendEventWithFlag(final VastAd.EventType event, final ErrorReason flag) {
        sendEventWithDataAndFlag(event, "", flag);
    }

    private void sendEventWithDataAndFlag(final VastAd.EventType event, final String data, final ErrorReason flag) {
        sendTrackersWithFlag(vastAd.getTrackers(event, data), flag);
    }

    private void sendTrackersWithFlag(final Set<TrackingEvent> trackers, final ErrorReason flag) {
        if (trackers == null || trackers.isEmpty()) return;

        final long videoPlaybackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(player.getStartMs());

        final CompanionResource companionResource = vastAd.getCompanionResource();
        final Uri endCardUri = companionResource != null ? companionResource.getUri() : null;
        if (Logger.isEnabled()) {
            logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + trackers.size() + StringDecoder.decode("") + trackers);
        }
        TrackingUtils.fireTrackers(trackers, videoPlaybackPositionSeconds, endCardUri, flag, sdkInstance);
    }

    @Override
    public void onResumeView() {
        long delayMillis = 0;

        if (currentAd.getExplicitDelayMillis() >= 0 || currentAd.getDelayPercent() >= 0) {
            final long videoDelayMillis;

            if (currentAd.getExplicitDelayMillis() >= 0) {
                videoDelayMillis = currentAd.getExplicitDelayMillis();
            } else {
                final VastAdData vastAdData = vastAd.getVastAdData();
                if ((vastAdData != null) && (vastAdData.getSkipOffsetSeconds() > 0)) {
                    delayMillis += TimeUnit.SECONDS.toMillis(vastAdData.getSkipOffsetSeconds());
                } else if (videoDurationMs > 0) {
                    delayMillis += videoDurationMs;
                }

                if (vastAd.isDurationBased()) {
                    int skipOffsetSeconds = (int) vastAd.getDurationSeconds();
                    if (skipOffsetSeconds > 0) {
                        delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                    }
                }

                // Apply the delay percentage to the collected duration
                videoDelayMillis = (long) (delayMillis * (vastAd.getDelayPercent() / 100.0));
            }

            startCountdown(videoDelayMillis);
        }
    }

    @Override
    public void onPlaybackFailed(String errorMessage) {
        sendEventWithFlag(VastAd.EventType.ERROR, ErrorReason.PLAYER_ERROR);
        vastAd.getEventTracker().trackError(errorMessage);
        super.onPlaybackFailed(errorMessage);
    }

    @Override
    public void startSpinner() {
        super.startSpinner();
        if (vastAd != null) vastAd.getEventTracker().trackBufferStart();
    }

    @Override
    public void stopSpinner() {
        super.stopSpinner();
        if (vastAd != null) vastAd.getEventTracker().trackBufferEnd();
    }

    @Override
    public void handleVideoClick(PointF clickPoint, boolean moveClickAround) {
        sendEvent(VastAd.EventType.CLICK);
        vastAd.getEventTracker().trackClick();
        super.handleVideoClick(clickPoint, moveClickAround);
    }

    @Override
    public void onAdShown() {
        setContainer(null);
    }

    @Override
    public void onPrepare() {
        videoProgressTimer.cancel();
        super.onPrepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        sendEventWithData(isFinished ? VastAd.EventType.COMPLETE : VastAd.EventType.PROGRESS, StringDecoder.decode(""));
        vastAd.getEventTracker().trackPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendEventWithData(isFinished ? VastAd.EventType.COMPLETE : VastAd.EventType.PROGRESS, StringDecoder.decode(""));
        vastAd.getEventTracker().trackResume();
    }

    @Override
    public void showEndCard() {
        dispatchWebViewVisibility();
        if (TrackingUtils.hasVideoFile(vastAd)) {
            if (isFinished) return;

            sendEventWithData(VastAd.EventType.COMPLETE, StringDecoder.decode(""));
            vastAd.getEventTracker().trackEndCard();
            super.showEndCard();
        } else {
            if (Logger.isEnabled()) {
                logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            dismiss2();
        }
    }

    @Override
    public void toggleMute() {
        super.toggleMute();
        sendEventWithData(VastAd.EventType.PROGRESS, StringDecoder.decode(muted ? "" : ""));
        vastAd.getEventTracker().trackMuteChange(muted);
    }

    @Override
    public void setVideoDuration(long videoDurationMs) {
        super.setVideoDuration(videoDurationMs);
        vastAd.getEventTracker().updateProgress(TimeUnit.MILLISECONDS.toSeconds(videoDurationMs), AndroidUtils.getDefaultCountdown(sdkInstance));
    }

    @Override
    public void dismiss2() {
        if (vastAd != null) {
            sendEventWithData(VastAd.EventType.PROGRESS, StringDecoder.decode(""));
            sendEventWithData(VastAd.EventType.COMPLETE, StringDecoder.decode(""));
        }
        super.dismiss2();
    }

    private void dispatchWebViewVisibility() {
        if (!isVideoComplete() || pendingTrackers.isEmpty()) {
            return;
        }
        if (Logger.isEnabled()) {
            logger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + pendingTrackers.size() + StringDecoder.decode(""));
        }
        sendTrackers(pendingTrackers);
    }
}
