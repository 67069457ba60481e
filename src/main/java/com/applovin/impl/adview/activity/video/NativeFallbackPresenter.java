/*
 * Presents a video ad that carries its own tracking events, layering event firing onto the
 * inherited video presenter's lifecycle. Each lifecycle override (mute, present, pause, resume,
 * click, failure, dismiss) fires the matching event category through the private trackEvent
 * overloads and also calls a method on ad.g(), before or after delegating to the superclass.
 * Progress-based events start in pendingEvents and are drained by a one-second timer set up in
 * setContainer, which fires each one the first time its threshold check passes. An optional
 * clickable overlay image and a skip countdown derived from the ad's settings complete the
 * presentation.
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.c.k_2;
import com.applovin.impl.c.m_2;
import com.applovin.impl.tracking.TrackingConstants;
import com.applovin.impl.tracking.n_2;
import com.applovin.impl.sdk.a.d;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.u;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public class NativeFallbackPresenter extends VideoAdPresenter
{
    /**
     * Events still waiting for their progress condition; filled once in the constructor and shrunk
     * by the timer as each event fires, so the timer never fires the same event twice.
     */
    public final Set<k_2> pendingEvents = new HashSet<k_2>();
    /**
     * Same object handed to the superclass, kept under the narrower type; the cast throws
     * ClassCastException for any other ad type.
     */
    public final com.applovin.impl.c.a ad;

    public NativeFallbackPresenter(com.applovin.impl.sdk.ad.e ad, Activity activity, @Nullable Map<String, Object> params, final o_2 sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener)
    {
        super(ad, activity, params, sdk, clickListener, displayListener, videoPlaybackListener);
        this.ad = (com.applovin.impl.c.a) ad;

        // The overlay view and its click handler are created only when aX() is true;
        // hasOverlayImage checks both again before the view is shown.
        if ( this.ad.aX() )
        {
            overlayImage = com.applovin.impl.c.g_2.a(this.ad.aW().a(), activity, sdk);
            overlayImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    Uri uri = NativeFallbackPresenter.this.ad.aW().b();
                    // A null URI makes the click a no-op: nothing is tracked and nothing is
                    // opened.
                    if (uri != null )
                    {
                        if ( y.a() )
                        {
                            logger.b( StringDecoder.decode(""), StringDecoder.decode("") + uri );
                        }
                        // The click event is tracked before u.a opens the URI.
                        trackEvent( com.applovin.impl.c.a.c.g);
                        u.a(uri, activity, sdk);
                    }
                }
            });
        }

        // Seeds the pending set from the ad's events of category c.d whose names are in
        // TrackingConstants.eventNames; these are later fired by progress or all at once on
        // completion.
        pendingEvents.addAll(this.ad.a(com.applovin.impl.c.a.c.d, TrackingConstants.eventNames));

        trackEvent(com.applovin.impl.c.a.c.a);
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));

        this.ad.g().d();
    }

    private void trackPendingEvents()
    {
        // Fires every still-pending event in one batch once the video has completed, covering
        // presentation after playback already ended.
        if ( isVideoComplete() && !pendingEvents.isEmpty() )
        {
            if ( y.a() )
            {
                logger.d(StringDecoder.decode(""), StringDecoder.decode("") + pendingEvents.size() + StringDecoder.decode(""));
            }
            trackEvents(pendingEvents);
        }
    }

    private boolean hasOverlayImage()
    {
        return ((overlayImage != null) && (ad.aX()) );
    }

    @Override
    public void hideLoadingIndicator()
    {
        super.hideLoadingIndicator();
        // ad is assigned only after the superclass constructor returns, so a call arriving before
        // then would otherwise hit a null field.
        if ( ad != null )
        {
            ad.g().m();
        }
    }

    @Override
    public void showLoadingIndicator()
    {
        super.showLoadingIndicator();
        if ( ad != null )
        {
            ad.g().l();
        }
    }

    @Override
    public void toggleMute()
    {
        super.toggleMute();
        // super.toggleMute runs first, so muted already holds the new state when the event value
        // and ad.g().a are chosen.
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(muted ? "" : ""));
        ad.g().a( muted );
    }

    @Override
    public void presentAd()
    {
        // Track if the video is already complete
        trackPendingEvents();

        // When m_2.c(ad) returns false the ad is dismissed instead of shown; otherwise the c.e
        // event and super.presentAd run only while adPresented is still false.
        if ( m_2.c(ad) )
        {
            if ( !adPresented )
            {
                trackEvent(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
                ad.g().i();

                super.presentAd();
            }
        }
        else
        {
            if ( y.a() )
            {
                logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            dismiss();
        }
    }

    @Override
    public void setVideoDuration(long duration)
    {
        super.setVideoDuration(duration);
        // Duration is truncated to whole seconds, e.g. 15500 ms becomes 15.
        ad.g().a(TimeUnit.MILLISECONDS.toSeconds(duration), w.c(sdkInstance));
    }

    @Override
    public void setContainer(@Nullable ViewGroup container)
    {
        super.setContainer(container);

        if ( hasOverlayImage() )
        {
            trackEvent(com.applovin.impl.c.a.c.f);
            overlayImage.setVisibility(View.VISIBLE);
        }

        // One-second repeating check of playback progress against the pending events and the
        // quartile bands.
        videoTimer.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1), new com.applovin.impl.adview.k_2.a()
        {
            @Override
            public void a()
            {
                long videoTimeLeftMillis = videoView.getDuration() - videoView.getCurrentPosition();
                // Elapsed time is derived from what remains, e.g. videoDuration 30000, view
                // duration 30000, position 12000 gives 18000 left and 12000 played, so 12 seconds.
                long videoTimePlayedMillis = videoDuration - videoTimeLeftMillis;
                long videoTimePlayedSeconds = TimeUnit.MILLISECONDS.toSeconds(videoTimePlayedMillis);
                int videoPercentViewed = getPlaybackPercent();
                Set<k_2> firedEvents = new HashSet<k_2>();

                // Iterates a copy because matching events are removed from pendingEvents inside
                // the loop, which would otherwise throw ConcurrentModificationException.
                Set<k_2> events = new HashSet<k_2>(pendingEvents);
                for (k_2 event : events)
                {
                    if (event.a(videoTimePlayedSeconds, videoPercentViewed))
                    {
                        // Add the event to be tracked and remove from the local collection. Do not modify backing ad video event collection
                        firedEvents.add(event);
                        pendingEvents.remove(event);
                    }
                }

                trackEvents(firedEvents);

                // Track viewable by quartile
                if ( videoPercentViewed >= 25 && videoPercentViewed < 50 )
                {
                    // Below 25 percent nothing is called; because each tick re-checks, the
                    // matching call repeats every second while the percentage stays in its band,
                    // e.g. g() runs each tick from 50 up to 74 percent.
                    ad.g().f();
                }
                else if ( videoPercentViewed >= 50 && videoPercentViewed < 75 )
                {
                    ad.g().g();
                }
                else if ( videoPercentViewed >= 75 )
                {
                    ad.g().h();
                }
            }

            @Override
            public boolean b()
            {
                // Returns true until adPresented is set, and false from then on.
                return !adPresented;
            }
        });

        // Collects each overlay view that exists, paired with its obstruction purpose, and hands
        // the list together with videoView to ad.g().a; views that are null are simply left out.
        List<d> obstructions = new ArrayList<d>();

        if ( loadingIndicator != null )
        {
            obstructions.add( new d(loadingIndicator, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( skipButton != null )
        {
            obstructions.add( new d(skipButton, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")) );
        }

        if ( countdownView != null )
        {
            obstructions.add( new d(countdownView, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( progressBar != null )
        {
            obstructions.add( new d(progressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( playbackProgressBar != null )
        {
            obstructions.add( new d(playbackProgressBar, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( muteButton != null )
        {
            obstructions.add( new d(muteButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")) );
        }

        if ( adWebView != null )
        {
            obstructions.add( new d(adWebView, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")) );
        }

        // The progress view is listed only when progressView.b() is true, and uses its own
        // identifier rather than a decoded label.
        if ( progressView != null && progressView.b() )
        {
            obstructions.add( new d(progressView, FriendlyObstructionPurpose.NOT_VISIBLE, progressView.getIdentifier()) );
        }

        ad.g().a(videoView, obstructions);
    }

    @Override
    public void onAdShown()
    {
        // Reuses the setContainer setup with a null container, so the overlay, timer and
        // obstruction list are prepared once the ad is shown.
        setContainer((ViewGroup) null);
    }

    @Override
    public void onPrepare()
    {
        // The timer call is made before the superclass prepares playback.
        videoTimer.c();
        super.onPrepare();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Before the ad is presented the pause is reported in category c.d, afterwards in c.e;
        // onResume follows the same rule.
        trackEvent( adPresented ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().k();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        trackEvent(adPresented ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().j();
    }

    @Override
    public void dismiss()
    {
        // Both categories are reported on dismiss when ad is set; the null check covers a dismiss
        // before the constructor assigns ad.
        if ( this.ad != null )
        {
            trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));

            trackEvent(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
        }

        super.dismiss();
    }

    @Override
    public void onResumeView()
    {
        long countdownMillis = 0L;
        // With both values negative no countdown starts; a non-negative ai() wins even when aj()
        // is also set, and ai() of 0 starts a zero-length countdown.
        if ( ad.ai() >= 0 || ad.aj() >= 0 )
        {
            // ai() is a fixed countdown; otherwise aj() is a percentage of the total duration
            if ( ad.ai() >= 0 )
            {
                countdownMillis = ad.ai();
            }
            else
            {
                n_2 vastAdData = ad.aT();
                if (vastAdData != null && vastAdData.b() > 0)
                {
                    countdownMillis += TimeUnit.SECONDS.toMillis(vastAdData.b());
                }
                else if ( videoDuration > 0 )
                {
                    countdownMillis += videoDuration;
                }

                if ( ad.ak() )
                {
                    int postVideoDelay = (int) ad.t();
                    if( postVideoDelay > 0 )
                    {
                        countdownMillis += TimeUnit.SECONDS.toMillis(postVideoDelay);
                    }
                }

                // Scales the base by the aj() percentage, e.g. b() of 30 s gives 30000 ms, ak()
                // with t() of 5 adds 5000 for 35000, and aj() of 50 yields 17500 ms.
                countdownMillis = (long) (countdownMillis * (ad.aj() / 100.0));
            }

            startCountdown(countdownMillis);
        }
    }

    @Override
    public void registerCallbacks()
    {
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().n();

        super.registerCallbacks();
    }

    @Override
    public void handleVideoClick(PointF lastVideoTouchPoint, boolean fullyWatched)
    {
        trackEvent(com.applovin.impl.c.a.c.b);
        ad.g().o();

        super.handleVideoClick(lastVideoTouchPoint, fullyWatched);
    }

    @Override
    public void failPlayback(final String failureMessage)
    {
        // Playback failure is the one place that passes error f.m instead of the default f.a.
        trackEvent(com.applovin.impl.c.a.c.h, com.applovin.impl.c.f.m);
        ad.g().a(failureMessage);

        super.failPlayback(failureMessage);
    }

    /*
     * Tracking
     */
    private void trackEvents(Set<k_2> events)
    {
        trackEvents(events, com.applovin.impl.c.f.a);
    }

    private void trackEvents(Set<k_2> events, com.applovin.impl.c.f error)
    {
        // A null or empty set returns before anything is read from videoView or the ad.
        if ( events == null || events.isEmpty() ) return;

        // The current playback position in whole seconds and the companion's URI, null when there
        // is no companion, go out with every batch.
        long videoPlaybackPos = TimeUnit.MILLISECONDS.toSeconds(videoView.getCurrentPosition());
        com.applovin.impl.c.o_2 companion = ad.aU();
        Uri companionResourceUri = companion != null ? companion.b() : null;

        if ( y.a() )
        {
            logger.b(StringDecoder.decode(""), StringDecoder.decode("") + events.size() + StringDecoder.decode("") + events );
        }
        m_2.a(events, videoPlaybackPos, companionResourceUri, error, sdkInstance);
    }

    private void trackEvent(com.applovin.impl.c.a.c event)
    {
        trackEvent(event, com.applovin.impl.c.f.a);
    }

    private void trackEvent(com.applovin.impl.c.a.c event, String eventValue)
    {
        trackEvent(event, eventValue, com.applovin.impl.c.f.a);
    }

    private void trackEvent(com.applovin.impl.c.a.c event, com.applovin.impl.c.f error)
    {
        trackEvent(event, "", error);
    }

    /**
     * Every trackEvent overload funnels here with a default event value and error f.a, looking up
     * the ad's events for the category and value and firing them as one batch.
     */
    private void trackEvent(com.applovin.impl.c.a.c event, String eventValue, com.applovin.impl.c.f error)
    {
        trackEvents(ad.a(event, eventValue), error);
    }
}
