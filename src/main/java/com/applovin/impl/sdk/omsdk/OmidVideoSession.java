/*
 * Reports a VAST video ad's playback to the OMID library through a session whose impression and
 * media events are owned natively. Three overrides supply the session pieces.
 * createAdSessionContext turns the ad's verification variants into script resources and needs the
 * script loaded by the SDK's OmSdkManager. createAdSessionConfiguration declares the video
 * creative, and initMediaEvents creates the media-event emitter. Each track method hands a
 * runnable to the inherited execute. The media-event runnables dereference mediaEvents, so they
 * depend on initMediaEvents having succeeded first. AtomicBoolean flags make start and each
 * quartile one-shot, and make buffer start and finish alternate.
 */
package com.applovin.impl.sdk.omsdk;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.tracking.Ad2;
import com.applovin.impl.tracking.AdVariant;
import com.applovin.impl.tracking.ErrorReason;
import com.applovin.impl.tracking.KeyValuePair;
import com.applovin.impl.tracking.TrackingUtils;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OmidVideoSession
        extends OmSessionBase
{
    @NonNull
    public final Ad2              videoAd;
    @NonNull
    public final VastProperties                  vastProperties;
    /**
     * True between a reported buffer start and its matching finish.
     */
    @NonNull
    public final AtomicBoolean                   buffering        = new AtomicBoolean();
    @NonNull
    public final AtomicBoolean                   started          = new AtomicBoolean();
    /**
     * One flag per quartile event, each flipped exactly once by compareAndSet.
     */
    @NonNull
    public final AtomicBoolean                   firstQuartileSent = new AtomicBoolean();
    @NonNull
    public final AtomicBoolean                   midpointSent     = new AtomicBoolean();
    @NonNull
    public final AtomicBoolean                   thirdQuartileSent = new AtomicBoolean();
    /**
     * Stays null until initMediaEvents succeeds.
     */
    @Nullable
    public       MediaEvents mediaEvents;

    public OmidVideoSession(@NonNull final Ad2 videoAd)
    {
        super( videoAd );

        this.videoAd = videoAd;
        final float skipOffset = videoAd.getSkipOffset();

        // A skip offset of -1 marks the ad as non-skippable. Any other value becomes the skip
        // point, so an offset of 5 yields skippable properties at 5.0f. Both branches mark the
        // media as autoplay in a standalone position.
        if ( videoAd.getSkipOffset() == -1L )
        {
            vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia( true, Position.STANDALONE );
        }
        else
        {
            vastProperties = VastProperties.createVastPropertiesForSkippableMedia( skipOffset, true, Position.STANDALONE );
        }
    }

    @Override
    public void trackLoaded()
    {
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                // The loaded event carries the VAST properties fixed in the constructor.
                adEvents.loaded( vastProperties );
            }
        } );
    }

    public void trackFirstQuartile()
    {
        // compareAndSet lets only the first call, even among concurrent ones, send the event;
        // later calls do nothing. Midpoint and third quartile use the same guard with their own
        // flags.
        if ( firstQuartileSent.compareAndSet( false, true ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.firstQuartile();
                }
            } );
        }
    }

    public void trackMidpoint()
    {
        if ( midpointSent.compareAndSet( false, true ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.midpoint();
                }
            } );
        }
    }

    public void trackThirdQuartile()
    {
        if ( thirdQuartileSent.compareAndSet( false, true ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.thirdQuartile();
                }
            } );
        }
    }

    public void trackComplete()
    {
        // Complete, pause, resume, skipped and click have no guard, so every call sends another
        // event.
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.complete();
            }
        } );
    }

    public void trackPause()
    {
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.pause();
            }
        } );
    }

    public void trackResume()
    {
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.resume();
            }
        } );
    }

    public void trackBufferStart()
    {
        // A start is sent only when not already buffering, and a finish only when buffering. For
        // example, start, start, finish, finish sends one bufferStart followed by one
        // bufferFinish.
        if ( buffering.compareAndSet( false, true ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.bufferStart();
                }
            } );
        }
    }

    public void trackBufferFinish()
    {
        if ( buffering.compareAndSet( true, false ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    mediaEvents.bufferFinish();
                }
            } );
        }
    }

    public void trackSkipped()
    {
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.skipped();
            }
        } );
    }

    public void trackClick()
    {
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.adUserInteraction( InteractionType.CLICK );
            }
        } );
    }

    @Override
    @Nullable
    public AdSessionContext createAdSessionContext(@Nullable final WebView webView)
    {
        // Precondition: the ad must carry verifications, because the loop below dereferences them
        // directly.
        assert ( videoAd.getAdVerifications() != null );

        // Resources are collected across all variants. A variant that fails any check fires its
        // own trackers with an error reason and contributes nothing, while the remaining variants
        // are still processed.
        final List<VerificationScriptResource> scriptResources = new ArrayList<>();
        for ( final AdVariant adVariant : videoAd.getAdVerifications().getAdVariants() )
        {
            final List<KeyValuePair> resources = adVariant.getResources();
            if ( resources.isEmpty() )
            {
                TrackingUtils.fireTrackers( adVariant.getTrackers(), ErrorReason.GENERAL_VERIFICATION_ERROR, sdk );
                continue;
            }

            final List<KeyValuePair> jsResources = new ArrayList<>();
            for ( final KeyValuePair resource : resources )
            {
                // Only resources whose key matches a fixed name, ignoring case, are kept. If a
                // variant has resources but none match, it is reported as an unsupported
                // verification resource.
                if ( text.StringDecoder.decode( "" ).equalsIgnoreCase( resource.getKey() ) )
                {
                    jsResources.add( resource );
                }
            }

            if ( jsResources.isEmpty() )
            {
                TrackingUtils.fireTrackers( adVariant.getTrackers(), ErrorReason.UNSUPPORTED_VERIFICATION_RESOURCE, sdk );
                continue;
            }

            final List<URL> urls = new ArrayList<>();

            for ( final KeyValuePair resource : jsResources )
            {
                try
                {
                    // Each kept value is parsed as a URL; a malformed one is logged and dropped
                    // while the others stay.
                    urls.add( new URL( resource.getValue() ) );
                }
                catch ( final Throwable th )
                {
                    if ( Logger.isEnabled() )
                    {
                        logger.error( tag, text.StringDecoder.decode( "" ), th );
                    }
                }
            }

            if ( urls.isEmpty() )
            {
                // Reached when every candidate URL failed to parse.
                TrackingUtils.fireTrackers( adVariant.getTrackers(), ErrorReason.GENERAL_VERIFICATION_ERROR, sdk );
                continue;
            }

            final String clickThroughUrl = adVariant.getClickThroughUrl();
            final String vendorKey = adVariant.getId();

            // A click-through URL needs a vendor key to go with it. A variant with a click-through
            // URL but no valid id is rejected, while one with neither is accepted.
            if ( StringUtils.isValidString( clickThroughUrl ) && !StringUtils.isValidString( vendorKey ) )
            {
                TrackingUtils.fireTrackers( adVariant.getTrackers(), ErrorReason.GENERAL_VERIFICATION_ERROR, sdk );
                continue;
            }

            for ( final URL url : urls )
            {
                // Every URL of the variant gets the same form. With a click-through URL, it is
                // built with the vendor key and click-through URL as parameters; otherwise it is
                // built from the URL alone.
                scriptResources.add( StringUtils.isValidString( clickThroughUrl )
                                            ? VerificationScriptResource.createVerificationScriptResourceWithParameters( vendorKey, url, clickThroughUrl )
                                            : VerificationScriptResource.createVerificationScriptResourceWithoutParameters( url ) );
            }
        }

        // The script is null until OmSdkManager.start has loaded it; an empty or missing script
        // means no context is returned. Trackers already fired for rejected variants stay fired.
        final String omidScriptContent = sdk.getOmSdkManager().getScriptContent();
        if ( TextUtils.isEmpty( omidScriptContent ) )
        {
            if ( Logger.isEnabled() )
            {
                logger.e( tag, text.StringDecoder.decode( "" ) );
            }
            
            return null;
        }

        AdSessionContext omSessionContext = null;
        try
        {
            // Any throwable while building the native context is logged, and null is returned.
            omSessionContext = AdSessionContext.createNativeAdSessionContext( sdk.getOmSdkManager().createPartner(),
                                                                              omidScriptContent, scriptResources,
                                                                              videoAd.getOpenMeasurementContentUrl(),
                                                                              videoAd.getOpenMeasurementCustomReferenceData() );
        }
        catch ( final Throwable th )
        {
            if ( Logger.isEnabled() )
            {
                logger.error( tag, text.StringDecoder.decode( "" ), th );
            }
        }

        return omSessionContext;
    }

    @Override
    @Nullable
    public AdSessionConfiguration createAdSessionConfiguration()
    {
        AdSessionConfiguration omSessionConfiguration = null;
        try
        {
            // Declares a video creative whose impression counts at begin-to-render. Both
            // impression and media events are owned natively, and verification scripts are not
            // isolated.
            omSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration( CreativeType.VIDEO,
                                                                                          ImpressionType.BEGIN_TO_RENDER,
                                                                                          Owner.NATIVE, Owner.NATIVE, false );
        }
        catch ( final Throwable th )
        {
            if ( Logger.isEnabled() )
            {
                logger.error( tag, text.StringDecoder.decode( "" ), th );
            }
        }

        return omSessionConfiguration;
    }

    @Override
    public void initMediaEvents(@NonNull final AdSession adSession)
    {
        try
        {
            // On failure mediaEvents stays null.
            mediaEvents = MediaEvents.createMediaEvents( adSession );
        }
        catch ( final Throwable th )
        {
            if ( Logger.isEnabled() )
            {
                logger.error( tag, text.StringDecoder.decode( "" ), th );
            }
        }
    }

    public void trackStart(final float duration, final boolean muted)
    {
        // Only the first call sends start; later calls are ignored even with different arguments.
        if ( started.compareAndSet( false, true ) )
        {
            execute( text.StringDecoder.decode( "" ), new Runnable()
            {
                @Override
                public void run()
                {
                    // Muted maps to volume 0 and unmuted to full volume 1. For example,
                    // trackStart(30f, true) sends start(30f, 0.0f).
                    mediaEvents.start( duration, muted ? 0.0f : 1.0f );
                }
            } );
        }
    }

    public void trackVolumeChange(final boolean muted)
    {
        // Not guarded, so each call reports a volume change using the same 0 or 1 mapping as
        // start.
        execute( text.StringDecoder.decode( "" ), new Runnable()
        {
            @Override
            public void run()
            {
                mediaEvents.volumeChange( muted ? 0.0f : 1.0f );
            }
        } );
    }
}
