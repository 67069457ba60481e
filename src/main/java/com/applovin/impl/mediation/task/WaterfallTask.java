/*
 * Runs a mediation waterfall. The constructor turns each entry of a JSON array in the server
 * response into an ad object, and run() queues an AdapterLoadTask for position 0. Each
 * AdapterLoadTask calls loadThirdPartyMediatedAd for its ad. A failure records a response entry
 * and queues the task for the next position. A success records entries for the loaded ad and every
 * later position, then calls notifyAdLoaded. An empty array or a failure at the last position goes
 * to notifyFailure, which forwards a MaxError carrying the shared networkResponses list and the
 * total time to the listener.
 */
package com.applovin.impl.mediation.task;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the mediated ads of a waterfall response one after another until one of them loads.
 */
public class WaterfallTask extends com.applovin.impl.sdk.e.d
{
    /**
     * Static, so it is shared by every WaterfallTask in the process; the compareAndSet in run()
     * lets only the first qualifying task post the alert.
     */
    public static final AtomicBoolean alertShown = new AtomicBoolean();

    /**
     * Built once in the constructor, in array order; AdapterLoadTask walks it by position index.
     */
    public final List<com.applovin.impl.mediation.a.a> ads;
    /**
     * Shared by every AdapterLoadTask of this waterfall, which appends to it; both notify methods
     * pass it into the waterfall info.
     */
    public final List<MaxNetworkResponseInfo> networkResponses;

    public final String adUnitId;
    public final MaxAdFormat adFormat;
    public final JSONObject            response;
    /**
     * Held weakly so the task does not keep the caller's context alive; AdapterLoadTask falls back
     * to another activity when the reference is cleared or does not hold an Activity.
     */
    public final WeakReference<Context>                 contextRef;
    public final com.applovin.impl.mediation.ads.a.a_2 listener;

    /**
     * Set at the start of run(); both notify methods subtract it from elapsedRealtime to get the
     * whole waterfall's duration, so they depend on run() having started.
     */
    public long startTimeMillis;

    public WaterfallTask(final String adUnitId, final MaxAdFormat adFormat, final Map<String, Object> localExtras, final JSONObject response, final Context context, final o_2 sdk, final com.applovin.impl.mediation.ads.a.a_2 listener)
    {
        super( text.StringDecoder.decode(""), sdk, adUnitId );

        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.response = response;
        this.listener = listener;
        this.contextRef = new WeakReference<>( context );

        // Create ad instances for each item in the json array
        final JSONArray adObjects = JsonUtils.getJSONArray( response, text.StringDecoder.decode(""), new JSONArray() );
        // An empty JSONArray is passed as the default, so a missing key yields zero ads and sends
        // run() down the failure branch.
        ads = new ArrayList<>( adObjects.length() );
        for ( int i = 0; i < adObjects.length(); i++ )
        {
            // Each entry is built with its position, the caller's local extras and the whole
            // response; null is the default for an entry that getJSONObject cannot read.
            final com.applovin.impl.mediation.a.a ad = com.applovin.impl.mediation.a.a.a( i, localExtras, JsonUtils.getJSONObject( adObjects, i, null ), response, sdk );
            ads.add( ad );
        }

        // Every position ends with exactly one entry (failed, loaded or not attempted), so the ad
        // count is the list's final size.
        networkResponses = new ArrayList<>( ads.size() );
    }

    @Override
    public void run()
    {
        // elapsedRealtime is monotonic, so the durations measured later do not change when the
        // wall clock changes.
        startTimeMillis = SystemClock.elapsedRealtime();

        // The alert is gated on a boolean in the response, a false as().a() result and winning the
        // compareAndSet. The compareAndSet is evaluated last, so the static flag is used up only
        // when the first two conditions hold.
        if ( response.optBoolean( text.StringDecoder.decode(""), false ) && !f_3.as().a() && alertShown.compareAndSet( false, true ) )
        {
            AppLovinSdkUtils.runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    // Runs on the UI thread through runOnUiThread, not on the task's own thread.
                    w.a( text.StringDecoder.decode(""), text.StringDecoder.decode(""), f_3.at() );
                }
            } );
        }

        if ( ads.size() > 0 )
        {
            if ( y.a() )
                h.b( g, text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId + text.StringDecoder.decode("") + ads.size() + text.StringDecoder.decode("") );

            // Only position 0 is queued here; each later position is queued by the failure
            // callback of the one before, so ads load strictly one at a time.
            final AdapterLoadTask adapterLoadTask = new AdapterLoadTask( 0, ads );
            f_3.G().a( adapterLoadTask );
        }
        else
        {
            if ( y.a() )
                h.d( g, text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId );

            w.a( adUnitId, adFormat, response, f_3 );

            final JSONObject adUnit = JsonUtils.getJSONObject( response, text.StringDecoder.decode(""), new JSONObject() );
            // A missing ad unit object or key gives 0, which leads to the immediate-failure
            // branch.
            final long fetchDelaySec = JsonUtils.getLong( adUnit, text.StringDecoder.decode(""), 0L );

            // Code 204 marks the empty-waterfall case; notifyFailure picks the f.r value for this
            // code.
            final MaxError maxError = new MaxErrorImpl( 204, text.StringDecoder.decode("") );

            if ( fetchDelaySec > 0 )
            {
                // For example, a delay of 3 seconds becomes 3000 ms before the failure is
                // reported.
                final long fetchDelayMs = TimeUnit.SECONDS.toMillis( fetchDelaySec );
                final Runnable failureTask = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        notifyFailure( maxError );
                    }
                };

                // A boolean in the ad unit object chooses between the f.a scheduler and a delayed
                // post to the UI thread; if it is absent it defaults to false, and the UI thread
                // is used.
                if ( JsonUtils.getBoolean( adUnit, text.StringDecoder.decode(""), Boolean.FALSE ) )
                {
                    com.applovin.impl.sdk.utils.f.a( fetchDelayMs, f_3, failureTask );
                }
                else
                {
                    AppLovinSdkUtils.runOnUiThreadDelayed( failureTask, fetchDelayMs );
                }
            }
            else
            {
                notifyFailure( maxError );
            }
        }
    }

    private void notifyAdLoaded(com.applovin.impl.mediation.a.a ad)
    {
        f_3.aq().a( ad );

        // Measured from the start of run(), so it covers every position tried, unlike the
        // per-position time that AdapterLoadTask records.
        final long timeTakenMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        if ( y.a() )
            h.c( g, text.StringDecoder.decode("") + timeTakenMillis + text.StringDecoder.decode("") + ad.ac() + text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId );

        // By this point the shared list holds one entry per position: the earlier failures, the
        // loaded ad and the positions not attempted.
        ad.a( new MaxAdWaterfallInfoImpl( ad, timeTakenMillis, networkResponses ) );

        // Forward callback to publisher
        com.applovin.impl.sdk.utils.o_2.a( (MaxAdListener) listener, ad );
    }

    private void notifyFailure(MaxError error)
    {
        // Three outcomes: 204 for an empty waterfall, -5001 when every position failed, and any
        // other code otherwise; each passes a different f value to J().a.
        if ( error.getCode() == 204 )
        {
            f_3.J().a( com.applovin.impl.sdk.d.f.r );
        }
        else if ( error.getCode() == -5001 )
        {
            f_3.J().a( com.applovin.impl.sdk.d.f.s );
        }
        else
        {
            f_3.J().a( com.applovin.impl.sdk.d.f.t );
        }

        // Add ad load failure info to error message from mediated network responses
        final List<MaxNetworkResponseInfo> failedAdLoadNetworkResponses = new ArrayList<>( networkResponses.size() );
        // Only FAILED_TO_LOAD entries go into the summary; for the empty waterfall the list is
        // empty, so no summary is attached.
        for ( final MaxNetworkResponseInfo response : networkResponses )
        {
            if ( response.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD )
            {
                failedAdLoadNetworkResponses.add( response );
            }
        }

        if ( failedAdLoadNetworkResponses.size() > 0 )
        {
            // Each failure adds a numbered block with its position counted from 1, network name,
            // error code and message, each ending in a newline; two failures give blocks 1 and 2.
            // The cast to MaxErrorImpl below holds for both errors that this class builds.
            final StringBuilder adLoadFailureInfoBuilder = new StringBuilder( text.StringDecoder.decode("") );
            adLoadFailureInfoBuilder.append( "\n" );
            for ( int position = 0; position < failedAdLoadNetworkResponses.size(); position++ )
            {
                final MaxNetworkResponseInfo networkResponseInfo = failedAdLoadNetworkResponses.get( position );
                adLoadFailureInfoBuilder.append( position + 1 );
                adLoadFailureInfoBuilder.append( text.StringDecoder.decode("") );
                adLoadFailureInfoBuilder.append( networkResponseInfo.getMediatedNetwork().getName() );
                adLoadFailureInfoBuilder.append( "\n" );
                adLoadFailureInfoBuilder.append( text.StringDecoder.decode("") );
                adLoadFailureInfoBuilder.append( networkResponseInfo.getError().getCode() );
                adLoadFailureInfoBuilder.append( "\n" );
                adLoadFailureInfoBuilder.append( text.StringDecoder.decode("") );
                adLoadFailureInfoBuilder.append( networkResponseInfo.getError().getMessage() );
                adLoadFailureInfoBuilder.append( "\n" );
            }

            ( (MaxErrorImpl) error ).setAdLoadFailureInfo( adLoadFailureInfoBuilder.toString() );
        }

        // The waterfall info for a failure has a null ad and two strings read from the response,
        // each defaulting to empty when absent.
        final long timeTakenMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        if ( y.a() )
            h.c( g, text.StringDecoder.decode("") + timeTakenMillis + text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId + text.StringDecoder.decode("") + error );

        ( (MaxErrorImpl) error ).setWaterfall( new MaxAdWaterfallInfoImpl( null, JsonUtils.getString( response, text.StringDecoder.decode(""), "" ),
                JsonUtils.getString( response, text.StringDecoder.decode(""), "" ),  timeTakenMillis, networkResponses ) );

        // Forward callback to publisher
        com.applovin.impl.sdk.utils.o_2.a( listener, adUnitId, error );
    }

    /**
     * Loads the ad at one position of the waterfall and queues the next position if it fails.
     */
    public class AdapterLoadTask extends com.applovin.impl.sdk.e.d
    {
        /**
         * Taken at construction rather than in run(), so the time reported for this position also
         * includes the time it spent queued.
         */
        public final long startTimeMillis;

        public final int index;
        public final com.applovin.impl.mediation.a.a ad;
        public final List<com.applovin.impl.mediation.a.a> ads;

        public AdapterLoadTask(int index, final List<com.applovin.impl.mediation.a.a> ads)
        {
            // Reuses the outer task's g, f_3 and ad unit id, so every position runs under the same
            // values.
            super( WaterfallTask.this.g, WaterfallTask.this.f_3, WaterfallTask.this.adUnitId );

            this.startTimeMillis = SystemClock.elapsedRealtime();
            this.index = index;
            // The index must lie within ads, or get throws at construction; the callers pass 0
            // only for a non-empty list and index + 1 only when index < size - 1.
            this.ad = ads.get( index );
            this.ads = ads;
        }

        @Override
        public void run()
        {
            if ( y.a() )
                h.b( g, text.StringDecoder.decode("") + (index + 1) + text.StringDecoder.decode("") + ads.size() + text.StringDecoder.decode("") + ad.ac() + text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId );

            markStage( text.StringDecoder.decode("") );

            final Context context = WaterfallTask.this.contextRef.get();
            // When the weak reference is cleared or holds a context that is not an Activity,
            // f_3.at() supplies the activity instead.
            final Activity activity = context instanceof Activity ? (Activity) context : f_3.at();
            // The result comes back through one of the two callbacks below; the outer listener is
            // wrapped by d.a.
            f_3.am().loadThirdPartyMediatedAd( adUnitId, ad, activity, new com.applovin.impl.mediation.d.a( listener )
            {
                @Override
                public void onAdLoaded(final MaxAd maxAd)
                {
                    markStage( text.StringDecoder.decode("") );

                    final long timeTakenMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                    if ( y.a() )
                        AdapterLoadTask.this.h.b( AdapterLoadTask.this.g, text.StringDecoder.decode("") + timeTakenMillis + text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + adUnitId );

                    // The callback's ad is cast to the internal ad type, and it is this object,
                    // not the task's ad field, that is recorded and forwarded.
                    final com.applovin.impl.mediation.a.a loadedAd = (com.applovin.impl.mediation.a.a) maxAd;
                    updateNetworkResponse( loadedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, timeTakenMillis, null );

                    // Log not attempted networks
                    for ( int i = index + 1; i < ads.size(); i++ )
                    {
                        // Later positions are recorded with a time of -1 and no error; for
                        // example, a success at index 1 of 4 adds not-attempted entries for
                        // positions 2 and 3.
                        updateNetworkResponse( ads.get( i ), MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1, null );
                    }

                    notifyAdLoaded( loadedAd );
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error)
                {
                    final long timeTakenMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                    if ( y.a() )
                        AdapterLoadTask.this.h.b( AdapterLoadTask.this.g, text.StringDecoder.decode("") + timeTakenMillis + text.StringDecoder.decode("") + adFormat.getLabel() + text.StringDecoder.decode("") + WaterfallTask.this.adUnitId + text.StringDecoder.decode("") + error );

                    markStage( text.StringDecoder.decode("") + error.getCode() );

                    // The entry is recorded before the next task is queued, so entries stay in
                    // position order.
                    updateNetworkResponse( ad, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, timeTakenMillis, error );

                    // Start next adapter if this was not the last one
                    if ( index < ads.size() - 1 )
                    {
                        // With 3 ads, failures at index 0 and 1 queue the next position, and a
                        // failure at index 2 (size - 1) ends the waterfall.
                        final AdapterLoadTask nextTask = new AdapterLoadTask( index + 1, ads );
                        // Later positions are queued with a priority derived from the ad format,
                        // while run() queues position 0 without one.
                        final r.b taskPriority = com.applovin.impl.mediation.d.c.a( adFormat );
                        AdapterLoadTask.this.f_3.G().a( nextTask, taskPriority );
                    }
                    else
                    {
                        // -5001 signals that every position failed; notifyFailure then attaches
                        // the summary of each network's failure.
                        final MaxError wrappedError = new MaxErrorImpl( -5001, text.StringDecoder.decode("") );
                        notifyFailure( wrappedError );
                    }
                }
            } );
        }

        private void markStage(final String stage)
        {

        }

        private void updateNetworkResponse( final com.applovin.impl.mediation.a.a ad, final MaxNetworkResponseInfo.AdLoadState adLoadState, final long timeTakenMillis, @Nullable final MaxError error )
        {
            // One entry is built from the ad's q() flag, adapter info looked up from ab(), and
            // o(), then appended to the shared list, so the order of calls sets the order of
            // entries.
            final boolean isBidding = ad.q();
            final JSONObject adapterInfo = com.applovin.impl.mediation.d.c.a( ad.ab(), f_3 );
            final MaxMediatedNetworkInfoImpl mediatedNetwork = new MaxMediatedNetworkInfoImpl( adapterInfo );
            final MaxNetworkResponseInfoImpl networkResponse = new MaxNetworkResponseInfoImpl( adLoadState, mediatedNetwork, ad.o(), isBidding, timeTakenMillis, error );

            networkResponses.add( networkResponse );
        }
    }
}
