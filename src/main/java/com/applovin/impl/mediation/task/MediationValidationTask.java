/*
 * Builds the same ad description payload as the request task, but sends every outcome back into
 * the ad itself. a(com.applovin.impl.sdk.b.c) hands a result object to ad.a unchanged. a(int)
 * builds a result from one of two messages with the static factory c.a. b() gives superclass ae
 * the ad's Q() flag.
 */
package com.applovin.impl.mediation.task;

import com.applovin.impl.mediation.a.c;
import com.applovin.impl.sdk.task.ae;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

/**
 * Sends the ad's request details to the backend and hands the result to the ad.
 */
public class MediationValidationTask extends ae
{
    /**
     * The only state of the task: the payload, the flag from b() and both result paths all use
     * this one ad.
     */
    public final c ad;

    public MediationValidationTask(final c ad, final o_2 sdk)
    {
        super( text.StringDecoder.decode(""), sdk );

        this.ad = ad;
    }

    @Override
    public String a()
    {
        return text.StringDecoder.decode("");
    }

    @Override
    public boolean b()
    {
        return ad.Q();
    }

    @Override
    public void a(final JSONObject payload)
    {
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getAdUnitId() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getPlacement() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.aq() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getFormat().getLabel() );

        final String adaptiveBannerWidth = ad.P();
        // If StringUtils.isValidString rejects the width value, a fixed fallback string is sent
        // instead; the height value below is handled the same way.
        JsonUtils.putString( payload, text.StringDecoder.decode(""), !StringUtils.isValidString( adaptiveBannerWidth ) ? text.StringDecoder.decode("") : adaptiveBannerWidth );
        final String adaptiveBannerHeight = ad.a();
        JsonUtils.putString( payload, text.StringDecoder.decode(""), !StringUtils.isValidString( adaptiveBannerHeight ) ? text.StringDecoder.decode("") : adaptiveBannerHeight );
    }

    @Override
    public void a(final com.applovin.impl.sdk.b.c requestParams)
    {
        // The result object is passed to the ad as it is, through the same ad.a method that the
        // int handler uses.
        ad.a( requestParams );
    }

    @Override
    public void a(final int retryCount)
    {
        super.a( retryCount );

        // Client errors (4xx) map to a different result than all other codes
        final String errorMessage = retryCount >= 400 && retryCount < 500 ? text.StringDecoder.decode("") : text.StringDecoder.decode("");

        // Values 400 through 499 select the first message and any other value selects the second;
        // for example 404 gives the first and 500 or 0 the second. Either way the ad receives a
        // result from ad.a, as it does on the other path.
        ad.a( com.applovin.impl.sdk.b.c.a( errorMessage ) );
    }
}
