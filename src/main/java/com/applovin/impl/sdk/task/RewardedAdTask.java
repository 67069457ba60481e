/*
 * Validates a rewarded ad with the server: the payload carries the ad's zone and its code, and the
 * returned event is mapped to one of the reward listener's callbacks. Both the success path and
 * the failure path store a result object on the ad. As a ValidationTask, it acts only while
 * isAdValid, here ad.aL(), is false.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public class RewardedAdTask extends ValidationTask
{

    //
    // Life Cycle
    //

    public final AppLovinAdRewardListener listener;
    public final com.applovin.impl.sdk.ad.e ad;

    public RewardedAdTask( final com.applovin.impl.sdk.ad.e ad, final AppLovinAdRewardListener listener, final o_2 sdk )
    {
        super( StringDecoder.decode( "" ), sdk );
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public String getEndpoint()
    {
        return StringDecoder.decode( "" );
    }

    @Override
    public boolean isAdValid()
    {
        return this.ad.aL();
    }

    @Override
    public void fillPayload( final JSONObject payload )
    {
        JsonUtils.putString( payload, StringDecoder.decode( "" ), ad.getAdZone().a() );

        String clCode = ad.getClCode();
        // An invalid clCode is replaced with a fixed fallback, so the field is always present in
        // the payload.
        JsonUtils.putString( payload, StringDecoder.decode( "" ), !StringUtils.isValidString( clCode ) ? StringDecoder.decode( "" ) : clCode );
    }

    @Override
    public void handleResponse( com.applovin.impl.sdk.b.c requestParams )
    {
        // The parsed result is stored on the ad before any listener callback runs.
        ad.a( requestParams );

        final String event = requestParams.b();
        Map<String, String> params = requestParams.a();

        // Three event values select verified, over quota or rejected; any other value reports
        // validationRequestFailed with code -400.
        if ( event.equals( StringDecoder.decode( "" ) ) )
        {
            listener.userRewardVerified( ad, params );
        }
        else if ( event.equals( StringDecoder.decode( "" ) ) )
        {
            listener.userOverQuota( ad, params );
        }
        else if ( event.equals( StringDecoder.decode( "" ) ) )
        {
            listener.userRewardRejected( ad, params );
        }
        else
        {
            listener.validationRequestFailed( ad, -400 );
        }
    }

    @Override
    public void setRetryCount( int id )
    {
        super.setRetryCount( id );
        String event = StringDecoder.decode( "" );

        // Codes 400 to 499 count as a rejection with empty parameters and store a separate event
        // on the ad; any other code, such as 500 or -1, is reported as a validation failure with
        // that code.
        if ( id >= 400 && id < 500 )
        {
            listener.userRewardRejected( ad, Collections.emptyMap() );
            event = StringDecoder.decode( "" );
        }
        else
        {
            listener.validationRequestFailed( ad, id );
        }
        ad.a( com.applovin.impl.sdk.b.c.a( event ) );
    }
}
