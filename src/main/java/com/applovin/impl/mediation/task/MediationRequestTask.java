/*
 * Fills a request payload from one mediated ad and otherwise only logs, through the overrides of
 * superclass z. a(JSONObject) writes the ad's unit id, placement, aq() value, format label and two
 * size values into the caller's payload. b() returns the ad's S() value. c(), b(JSONObject) and
 * a(int) log only when y.a() is true, and a(int) calls the superclass handler first.
 */
package com.applovin.impl.mediation.task;

import com.applovin.impl.mediation.a.c;
import com.applovin.impl.sdk.e.z;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.y;

import org.json.JSONObject;

/**
 * Sends the ad's unit, placement, format and banner sizes to the backend.
 */
public class MediationRequestTask extends z
{
    /**
     * Set once in the constructor; every override reads it, so one task always describes exactly
     * one ad.
     */
    public final c ad;

    public MediationRequestTask(final c ad, final o_2 sdk)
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
    public com.applovin.impl.sdk.b.c b()
    {
        return ad.S();
    }

    @Override
    public void c()
    {
        if ( y.a() )
            h.e( g, text.StringDecoder.decode("") + ad );
    }

    @Override
    public void a(final JSONObject payload)
    {
        // The first four values are copied from the ad as they are, each written by putString
        // under its own key in the payload that the caller passes in.
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getAdUnitId() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getPlacement() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.aq() );
        JsonUtils.putString( payload, text.StringDecoder.decode(""), ad.getFormat().getLabel() );

        final String adaptiveBannerWidth = ad.P();
        // When StringUtils.isValidString rejects the width value, a fixed fallback string is
        // written instead; the height value below follows the same rule.
        JsonUtils.putString( payload, text.StringDecoder.decode(""), !StringUtils.isValidString( adaptiveBannerWidth ) ? text.StringDecoder.decode("") : adaptiveBannerWidth );
        final String adaptiveBannerHeight = ad.a();
        JsonUtils.putString( payload, text.StringDecoder.decode(""), !StringUtils.isValidString( adaptiveBannerHeight ) ? text.StringDecoder.decode("") : adaptiveBannerHeight );
    }

    @Override
    public void b(final JSONObject response)
    {
        if ( y.a() )
            h.b( g, text.StringDecoder.decode("") + ad );
    }

    @Override
    public void a(final int retryCount)
    {
        // The superclass handler runs before the log line, so the logging here adds to the
        // inherited behaviour and does not replace it.
        super.a( retryCount );

        if ( y.a() )
            h.b( g, text.StringDecoder.decode("") + ad + text.StringDecoder.decode("") + retryCount );
    }
}
