/*
 * Holds the inputs shared by one parse: the sdk, two JSON objects, an ad object, a mutable list of
 * aa nodes and the creation time in milliseconds. b.a, c.a and d.a receive it as adCtx and pass it
 * on to m_2.a. g() splits one string from d into a list and falls back to a fixed four-entry
 * default.
 */
package com.applovin.impl.c;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.aa;
import com.applovin.impl.sdk.utils.w;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class e
{
    /**
     * A fixed-size list from Arrays.asList that g() returns as is, so callers must not add or
     * remove entries.
     */
    public static final List< String > c_3 = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") );

    public final  o_2                              b;
    public final  JSONObject                       d;
    public final  JSONObject                       e;
    public final  com.applovin.impl.sdk.ad.b       f;
    /**
     * Not final, so the list can be replaced; a() and b() read whichever list is current.
     */
    public        List< aa >                       a;
    public final  long                             g;

    public e(final JSONObject json, final JSONObject settingsJson, final com.applovin.impl.sdk.ad.b ad, final o_2 sdk)
    {
        this.b = sdk;
        this.d = json;
        this.e = settingsJson;
        this.f = ad;
        a = new ArrayList<>();
        // Set once at construction from the wall clock, in milliseconds since the epoch.
        g = System.currentTimeMillis();
    }

    public int a()
    {
        return a.size();
    }

    public List< aa > b()
    {
        return a;
    }

    public JSONObject c()
    {
        return d;
    }

    public JSONObject d()
    {
        return e;
    }

    public com.applovin.impl.sdk.ad.b e()
    {
        return f;
    }

    public long f()
    {
        return g;
    }

    public List< String > g()
    {
        final String keyStr = JsonUtils.getString(d, StringDecoder.decode(""), null);
        final List< String > keys = CollectionUtils.explode(keyStr);
        // When the value is absent or explodes to nothing, the shared default c_3 is returned
        // instead of an empty list.
        if ( keys.isEmpty() )
            return c_3;
        return keys;
    }

    public int h()
    {
        return w.a(d);
    }
}
