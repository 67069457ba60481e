package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.applovin.impl.tracking.k_2;
import com.applovin.impl.tracking.l_2;
import com.applovin.impl.tracking.m_2;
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

public class NativeFallbackPresenter extends f
{
    public final Set<k_2> pendingEvents = new HashSet<k_2>();
    public final com.applovin.impl.c.a ad;

    public NativeFallbackPresenter(com.applovin.impl.sdk.ad.e ad, Activity activity, @Nullable Map<String, Object> params, final o_2 sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener)
    {
        super(ad, activity, params, sdk, clickListener, displayListener, videoPlaybackListener);
        this.ad = (com.applovin.impl.c.a) ad;

        if ( this.ad.aX() )
        {
            G = com.applovin.impl.c.g_2.a(this.ad.aW().a(), activity, sdk);
            G.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    Uri uri = NativeFallbackPresenter.this.ad.aW().b();
                    if (uri != null )
                    {
                        if ( y.a() )
                        {
                            c_3.b( StringDecoder.decode(""), StringDecoder.decode("") + uri );
                        }
                        trackEvent( com.applovin.impl.c.a.c.g);
                        u.a(uri, activity, sdk);
                    }
                }
            });
        }

        pendingEvents.addAll(this.ad.a(com.applovin.impl.c.a.c.d, l_2.a));

        trackEvent(com.applovin.impl.c.a.c.a);
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));

        this.ad.g().d();
    }

    private void trackPendingEvents()
    {
        if ( s() && !pendingEvents.isEmpty() )
        {
            if ( y.a() )
            {
                c_3.d(StringDecoder.decode(""), StringDecoder.decode("") + pendingEvents.size() + StringDecoder.decode(""));
            }
            trackEvents(pendingEvents);
        }
    }

    private boolean hasOverlayImage()
    {
        return ((G != null) && (ad.aX()) );
    }

    @Override
    public void z()
    {
        super.z();
        if ( ad != null )
        {
            ad.g().m();
        }
    }

    @Override
    public void y()
    {
        super.y();
        if ( ad != null )
        {
            ad.g().l();
        }
    }

    @Override
    public void A()
    {
        super.A();
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(J ? "" : ""));
        ad.g().a( J );
    }

    @Override
    public void B()
    {
        // Track if the video is already complete
        trackPendingEvents();

        if ( m_2.c(ad) )
        {
            if ( !L )
            {
                trackEvent(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
                ad.g().i();

                super.B();
            }
        }
        else
        {
            if ( y.a() )
            {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            h();
        }
    }

    @Override
    public void c(long duration)
    {
        super.c(duration);
        ad.g().a(TimeUnit.MILLISECONDS.toSeconds(duration), w.c(b_3));
    }

    @Override
    public void a(@Nullable ViewGroup container)
    {
        super.a(container);

        if ( hasOverlayImage() )
        {
            trackEvent(com.applovin.impl.c.a.c.f);
            G.setVisibility(View.VISIBLE);
        }

        H.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1), new com.applovin.impl.adview.k_2.a()
        {
            @Override
            public void a()
            {
                long videoTimeLeftMillis = y_3.getDuration() - y_3.getCurrentPosition();
                long videoTimePlayedMillis = K - videoTimeLeftMillis;
                long videoTimePlayedSeconds = TimeUnit.MILLISECONDS.toSeconds(videoTimePlayedMillis);
                int videoPercentViewed = D();
                Set<k_2> firedEvents = new HashSet<k_2>();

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
                return !L;
            }
        });

        List<d> obstructions = new ArrayList<d>();

        if ( z_3 != null )
        {
            obstructions.add( new d(z_3, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( A != null )
        {
            obstructions.add( new d(A, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")) );
        }

        if ( B != null )
        {
            obstructions.add( new d(B, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( E != null )
        {
            obstructions.add( new d(E, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( F != null )
        {
            obstructions.add( new d(F, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")) );
        }

        if ( C != null )
        {
            obstructions.add( new d(C, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")) );
        }

        if ( D != null )
        {
            obstructions.add( new d(D, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")) );
        }

        if ( g != null && g.b() )
        {
            obstructions.add( new d(g, FriendlyObstructionPurpose.NOT_VISIBLE, g.getIdentifier()) );
        }

        ad.g().a(y_3, obstructions);
    }

    @Override
    public void d()
    {
        a((ViewGroup) null);
    }

    @Override
    public void e()
    {
        H.c();
        super.e();
    }

    @Override
    public void f()
    {
        super.f();
        trackEvent( L ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().k();
    }

    @Override
    public void g()
    {
        super.g();
        trackEvent(L ? com.applovin.impl.c.a.c.e : com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().j();
    }

    @Override
    public void h()
    {
        if ( this.ad != null )
        {
            trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));

            trackEvent(com.applovin.impl.c.a.c.e, StringDecoder.decode(""));
        }

        super.h();
    }

    @Override
    public void v()
    {
        long countdownMillis = 0L;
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
                else if ( K > 0 )
                {
                    countdownMillis += K;
                }

                if ( ad.ak() )
                {
                    int postVideoDelay = (int) ad.t();
                    if( postVideoDelay > 0 )
                    {
                        countdownMillis += TimeUnit.SECONDS.toMillis(postVideoDelay);
                    }
                }

                countdownMillis = (long) (countdownMillis * (ad.aj() / 100.0));
            }

            b(countdownMillis);
        }
    }

    @Override
    public void c()
    {
        trackEvent(com.applovin.impl.c.a.c.d, StringDecoder.decode(""));
        ad.g().n();

        super.c();
    }

    @Override
    public void a(PointF lastVideoTouchPoint, boolean fullyWatched)
    {
        trackEvent(com.applovin.impl.c.a.c.b);
        ad.g().o();

        super.a(lastVideoTouchPoint, fullyWatched);
    }

    @Override
    public void c(final String failureMessage)
    {
        trackEvent(com.applovin.impl.c.a.c.h, com.applovin.impl.c.f.m);
        ad.g().a(failureMessage);

        super.c(failureMessage);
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
        if ( events == null || events.isEmpty() ) return;

        long videoPlaybackPos = TimeUnit.MILLISECONDS.toSeconds(y_3.getCurrentPosition());
        com.applovin.impl.c.o_2 companion = ad.aU();
        Uri companionResourceUri = companion != null ? companion.a() : null;

        if ( y.a() )
        {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + events.size() + StringDecoder.decode("") + events );
        }
        m_2.a(events, videoPlaybackPos, companionResourceUri, error, b_3);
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

    private void trackEvent(com.applovin.impl.c.a.c event, String eventValue, com.applovin.impl.c.f error)
    {
        trackEvents(ad.a(event, eventValue), error);
    }
}
