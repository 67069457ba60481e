/*
 * Adds VAST event tracking on top of the superclass's fullscreen video flow. Every lifecycle
 * override forwards to the superclass, and each one also fires the trackers that vastAd.a returns
 * for a chosen event and calls the matching method on vastAd.g(). pendingTrackers starts with the
 * time- or percent-based trackers. A one-second progress task fires and removes each of them as it
 * becomes due, and dispatchWebViewVisibility flushes whatever is left once the video is complete.
 * All sends pass through sendTrackersWithFlag, which adds the playback position and the end card
 * URI.
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.c.k_2;
import com.applovin.impl.c.m_2;
import com.applovin.impl.sdk.a.d;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.impl.tracking.TrackingConstants;
import com.applovin.impl.tracking.n_2;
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

public class VastVideoPresenter extends com.applovin.impl.adview.activity.b.e {

    public final com.applovin.impl.c.a vastAd;
    /**
     * Each tracker is removed when it fires, so it is sent at most once.
     */
    public final Set<k_2> pendingTrackers = new HashSet<>();

    public VastVideoPresenter(com.applovin.impl.sdk.ad.e currentAd, Activity activity, @Nullable Map<String, Object> clientParameters, o_2 sdkInstance, AppLovinAdClickListener eventListener, AppLovinAdDisplayListener adDisplayListener, AppLovinAdVideoPlaybackListener videoEventsListener) {

        super(currentAd, activity, clientParameters, sdkInstance,
            eventListener,
            adDisplayListener,
            videoEventsListener);

        // The cast throws ClassCastException unless the ad is a com.applovin.impl.c.a.
        vastAd = (com.applovin.impl.c.a) currentAd;
        pendingTrackers.addAll(vastAd.a(com.applovin.impl.c.a.c.d, TrackingConstants.eventNames));

        sendEvent(com.applovin.impl.c.a.c.a);
        sendEventWithData(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        vastAd.g().d();
    }

    @Override
    public void setContainer(@Nullable final ViewGroup container) {
        super.setContainer(container);

        // Progress reporting for VAST
        H.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1L), new com.applovin.impl.adview.k_2.a() {
            @Override
            public boolean b() {
                return !M;
            }
            @Override
            public void a() {
                // Example: H() of 30000 and I() of 10000 give msPlayed 20000; with K at 30000,
                // secsPlayed is 10.
                long msPlayed = z_3.H() - z_3.I();
                long secsPlayed = TimeUnit.MILLISECONDS.toSeconds(K - msPlayed);

                // Fire appropriate trackers
                final int percentViewed = H();
                final Set<k_2> firedTrackers = new HashSet<>();
                // The loop runs over a copy, so removing from pendingTrackers during it does not
                // throw ConcurrentModificationException.
                for (final k_2 tracker : new HashSet<>(pendingTrackers)) {
                    if (tracker.a(secsPlayed, percentViewed)) {
                        firedTrackers.add(tracker);
                        pendingTrackers.remove(tracker);
                    }
                }
                sendTrackers(firedTrackers);

                // Report quartile progress
                if (percentViewed >= 25 && percentViewed < 50) {
                    vastAd.g().f();
                } else if (percentViewed >= 50 && percentViewed < 75) {
                    vastAd.g().g();
                } else if (percentViewed >= 75) {
                    vastAd.g().h();
                }
            }
        });

        final List<d> obstructions = new ArrayList<>();

        if (A != null) {
            obstructions.add(new d(A, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (B != null) {
            obstructions.add(new d(B, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }

        if (C != null) {
            obstructions.add(new d(C, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (F != null) {
            obstructions.add(new d(F, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (G != null) {
            obstructions.add(new d(G, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (D != null) {
            obstructions.add(new d(D, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (E != null) {
            obstructions.add(new d(E, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (progressView != null && progressView.b()) {
            obstructions.add(new d(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()));
        }

        // Unlike the timed presenter, obstructions are registered immediately, after the
        // superclass has set up its views.
        vastAd.g().a(y_3, obstructions);
    }

    @Override
    public void c() {
        sendEventWithData(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        vastAd.g().n();
        super.c();
    }

    private void sendTrackers(final Set<k_2> trackers) {
        sendTrackersWithFlag(trackers, com.applovin.impl.c.f.a);
    }

    private void sendEvent(final com.applovin.impl.c.a.c event) {
        sendEventWithFlag(event, com.applovin.impl.c.f.a);
    }

    private void sendEventWithData(final com.applovin.impl.c.a.c event, final String data) {
        sendEventWithDataAndFlag(event, data, com.applovin.impl.c.f.a);
    }

    private void sendEventWithFlag(final com.applovin.impl.c.a.c event, final com.applovin.impl.c.f flag) {
        sendEventWithDataAndFlag(event, "", flag);
    }

    private void sendEventWithDataAndFlag(final com.applovin.impl.c.a.c event, final String data, final com.applovin.impl.c.f flag) {
        sendTrackersWithFlag(vastAd.a(event, data), flag);
    }

    private void sendTrackersWithFlag(final Set<k_2> trackers, final com.applovin.impl.c.f flag) {
        // Returns before logging or sending when there is nothing to fire.
        if (trackers == null || trackers.isEmpty()) return;

        // Truncates to whole seconds, so 12999 ms becomes 12.
        final long videoPlaybackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(z_3.I());

        final com.applovin.impl.c.o_2 companionResource = vastAd.aU();
        // A missing companion resource passes a null URI rather than failing.
        final Uri endCardUri = companionResource != null ? companionResource.b() : null;
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode("") + trackers.size() + StringDecoder.decode("") + trackers);
        }
        m_2.a(trackers, videoPlaybackPositionSeconds, endCardUri, flag, sdkInstance);
    }

    @Override
    public void onResumeView() {
        long delayMillis = 0;

        // ai() wins when non-negative. Otherwise the duration from aT().b() in seconds is used,
        // falling back to K milliseconds; t() seconds are added when ak() is true; the sum is
        // scaled by aj(). Example: b() of 15 gives 15000, plus t() of 5 gives 20000, and aj() of
        // 50 gives 10000 ms.
        if (currentAd.ai() >= 0 || currentAd.aj() >= 0) {
            final long videoDelayMillis;

            if (currentAd.ai() >= 0) {
                videoDelayMillis = currentAd.ai();
            } else {
                final n_2 vastAdData = vastAd.aT();
                if ((vastAdData != null) && (vastAdData.b() > 0)) {
                    delayMillis += TimeUnit.SECONDS.toMillis(vastAdData.b());
                } else if (K > 0) {
                    delayMillis += K;
                }

                if (vastAd.ak()) {
                    int skipOffsetSeconds = (int) vastAd.t();
                    if (skipOffsetSeconds > 0) {
                        delayMillis += TimeUnit.SECONDS.toMillis(skipOffsetSeconds);
                    }
                }

                // Apply the delay percentage to the collected duration
                videoDelayMillis = (long) (delayMillis * (vastAd.aj() / 100.0));
            }

            startCountdown(videoDelayMillis);
        }
    }

    @Override
    public void c(String errorMessage) {
        // Error trackers use flag m instead of the default flag a used by the other sends.
        sendEventWithFlag(com.applovin.impl.c.a.c.h, com.applovin.impl.c.f.m);
        vastAd.g().a(errorMessage);
        super.c(errorMessage);
    }

    @Override
    public void y() {
        super.y();
        // vastAd is null if this runs from the superclass constructor, before the field is
        // assigned.
        if (vastAd != null) vastAd.g().l();
    }

    @Override
    public void z() {
        super.z();
        if (vastAd != null) vastAd.g().m();
    }

    @Override
    public void a(PointF clickPoint, boolean moveClickAround) {
        // VAST trackers and g().o() run before the superclass handles the click.
        sendEvent(com.applovin.impl.c.a.c.b);
        vastAd.g().o();
        super.a(clickPoint, moveClickAround);
    }

    @Override
    public void onAdShown() {
        setContainer(null);
    }

    @Override
    public void onPrepare() {
        // H.c() runs before the superclass prepares.
        H.c();
        super.onPrepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        // M selects which event's trackers are fired.
        sendEventWithData(M ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        vastAd.g().k();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendEventWithData(M ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        vastAd.g().j();
    }

    @Override
    public void B() {
        // Flushes leftover pending trackers first, whichever branch follows.
        dispatchWebViewVisibility();
        if (m_2.c(vastAd)) {
            // When M is already true, the event, g().i() and super.B() are all skipped, so they do
            // not repeat.
            if (M) return;

            sendEventWithData(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
            vastAd.g().i();
            super.B();
        } else {
            if (y.a()) {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // When m_2.c(vastAd) is false, the presenter dismisses instead of calling super.B().
            dismiss();
        }
    }

    @Override
    public void A() {
        super.A();
        // J picks the data string here and is also passed to g().a.
        sendEventWithData(com.applovin.impl.c.a.c.d, StringDecoder.decode(J ? "" : ""));
        vastAd.g().a(J);
    }

    @Override
    public void c(long videoDurationMs) {
        super.c(videoDurationMs);
        // Milliseconds truncate to whole seconds before being passed on.
        vastAd.g().a(TimeUnit.MILLISECONDS.toSeconds(videoDurationMs), w.c(sdkInstance));
    }

    @Override
    public void dismiss() {
        // The null check covers a call made before the constructor has assigned vastAd.
        if (vastAd != null) {
            sendEventWithData(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
            sendEventWithData(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
        }
        super.dismiss();
    }

    private void dispatchWebViewVisibility() {
        // Only runs once the video is complete and something is still pending.
        if (!isVideoComplete() || pendingTrackers.isEmpty()) {
            return;
        }
        if (y.a()) {
            logger.d(StringDecoder.decode(""), StringDecoder.decode("") + pendingTrackers.size() + StringDecoder.decode(""));
        }
        // Sends a copy, so clearing pendingTrackers afterwards does not empty the set passed on;
        // clearing ensures no tracker is sent twice.
        sendTrackers(new HashSet<>(pendingTrackers));
        pendingTrackers.clear();
    }
}
