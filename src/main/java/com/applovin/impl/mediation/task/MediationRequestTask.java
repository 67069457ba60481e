package com.applovin.impl.mediation.task;

import com.applovin.impl.mediation.a.c;
import com.applovin.impl.sdk.task.z;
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
    public final c ad;

    public MediationRequestTask(final c ad, final o_2 sdk)
    {
        super( i.a.a.a.a.a.a.c.a(""), sdk );

        this.ad = ad;
    }

    @Override
    public String a()
    {
        return i.a.a.a.a.a.a.c.a("");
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
            h.e( g, i.a.a.a.a.a.a.c.a("") + ad );
    }

    @Override
    public void a(final JSONObject payload)
    {
        JsonUtils.putString( payload, i.a.a.a.a.a.a.c.a(""), ad.getAdUnitId() );
        JsonUtils.putString( payload, i.a.a.a.a.a.a.c.a(""), ad.getPlacement() );
        JsonUtils.putString( payload, i.a.a.a.a.a.a.c.a(""), ad.aq() );

        final String adaptiveBannerWidth = ad.P();
        JsonUtils.putString( payload, i.a.a.a.a.a.a.c.a(""), !StringUtils.isValidString( adaptiveBannerWidth ) ? i.a.a.a.a.a.a.c.a("") : adaptiveBannerWidth );
        final String adaptiveBannerHeight = ad.a();
        JsonUtils.putString( payload, i.a.a.a.a.a.a.c.a(""), !StringUtils.isValidString( adaptiveBannerHeight ) ? i.a.a.a.a.a.a.c.a("") : adaptiveBannerHeight );
    }

    @Override
    public void b(final JSONObject response)
    {
        if ( y.a() )
            h.b( g, i.a.a.a.a.a.a.c.a("") + ad );
    }

    @Override
    public void a(final int retryCount)
    {
        super.a( retryCount );

        if ( y.a() )
            h.b( g, i.a.a.a.a.a.a.c.a("") + ad + i.a.a.a.a.a.a.c.a("") + retryCount );
    }
}
