/*
 * Loads an ad for a request: it derives a URL from the request, sends a network request through an
 * anonymous response handler, and on success queues a follow-up task built from the response, the
 * request and the listener. Every failure path ends in handleFailure: an invalid URL, an exception
 * while building or queuing, or an error response. handleFailure either notifies the listener
 * directly or passes a reason on. The inner handler reaches the request and listener through the
 * static accessors below.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.e.u;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.sdk.AppLovinAdLoadListener;

import text.StringDecoder;

public class AdLoadTask extends d
{
    public final com.applovin.impl.c.e adRequest;
    public final AppLovinAdLoadListener listener;

    public AdLoadTask( final com.applovin.impl.c.e adRequest, final AppLovinAdLoadListener listener, final o_2 sdk )
    {
        super( StringDecoder.decode( "" ), sdk );
        this.listener = listener;
        this.adRequest = adRequest;
    }

    @Override
    public void run()
    {
        String url = com.applovin.impl.c.m_2.a( adRequest );
        // An empty or invalid URL stops the load before any network work and reports failure with
        // code -1.
        if ( !StringUtils.isValidString( url ) )
        {
            if ( com.applovin.impl.sdk.y.a() )
            {
                h.e( g, StringDecoder.decode( "" ) );
            }
            handleFailure( -1 );
            return;
        }
        if ( com.applovin.impl.sdk.y.a() )
        {
            h.b( g, StringDecoder.decode( "" ) + adRequest.a() + StringDecoder.decode( "" ) + url );
        }

        // Any exception while building or queuing the request is caught below and reported as -1,
        // so the listener still hears of the failure.
        try
        {
            com.applovin.impl.sdk.network.c request = com.applovin.impl.sdk.network.c.a( f_3 )
                    .a( url )
                    .b( StringDecoder.decode( "" ) ).a( aa.a )
                    .a( f_3.a( com.applovin.impl.sdk.c.b.fl ).intValue() )
                    .b( f_3.a( com.applovin.impl.sdk.c.b.fm ).intValue() ).d( false ).a();

            x<aa> task = new x<aa>( request, f_3 )
            {
                @Override
                public void a( int responseCode, final String network, final aa response)
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.e( g, StringDecoder.decode( "" ) + responseCode );
                    }
                    // The response code is passed on unchanged, so network codes such as -1009 or
                    // -1001 take their own branches in handleFailure.
                    forwardFailure( AdLoadTask.this, responseCode );
                }

                @Override
                public void a( aa response, int statusCode )
                {
                    // On success, processing of the response moves to a new task on the same queue
                    // instead of running inside this callback.
                    final u task = u.a( response, getAdRequest( AdLoadTask.this ), getListener( AdLoadTask.this ), AdLoadTask.this.f_3 );
                    f_3.G().a( task );
                }
            };
            f_3.G().a( task );
        }
        catch ( Throwable e )
        {
            if ( com.applovin.impl.sdk.y.a() )
            {
                h.b( g, StringDecoder.decode( "" ), e );
            }
            handleFailure( -1 );
        }
    }

    public static com.applovin.impl.c.e getAdRequest( AdLoadTask task )
    {
        return task.adRequest;
    }

    public static AppLovinAdLoadListener getListener( AdLoadTask task )
    {
        return task.listener;
    }

    public static void forwardFailure( AdLoadTask task, int errorCode )
    {
        task.handleFailure( errorCode );
    }

    private void handleFailure( int errorCode )
    {
        if ( com.applovin.impl.sdk.y.a() )
        {
            h.e( g, StringDecoder.decode( "" ) + errorCode );
        }

        // Code -1009 goes straight to failedToReceiveAd and is dropped when no listener is set;
        // every other code is routed through m_2.a along with a reason.
        if ( errorCode == -1009 )
        {
            if ( listener != null )
            {
                listener.failedToReceiveAd( errorCode );
            }
        }
        else
        {
            // -1001 selects reason g; any other code, for example -1 or 500, selects f.
            com.applovin.impl.c.f reason = errorCode == -1001 ? com.applovin.impl.c.f.g : com.applovin.impl.c.f.f;
            com.applovin.impl.c.m_2.a( adRequest, listener, reason, errorCode, f_3 );
        }
    }
}
