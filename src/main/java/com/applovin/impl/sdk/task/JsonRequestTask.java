/*
 * Base for tasks that POST a JSON payload to an endpoint chosen by the subclass. buildPayload adds
 * up to three optional fields, each guarded by a setting, then lets the subclass add its own.
 * postJson wraps the payload in a request that uses the subclass's retry count. It then queues a
 * network task whose two callbacks forward errors and successes unchanged to the caller's handler.
 * Subclasses supply getEndpoint, fillPayload and getRetryAttempts.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public abstract class JsonRequestTask extends d
{

    //
    // Life cycle
    //
    public JsonRequestTask( String taskName, o_2 appSdk )
    {
        super( taskName, appSdk );
    }

    public abstract String getEndpoint();

    public abstract void fillPayload( JSONObject payload );

    public abstract int getRetryAttempts();

    //
    // Networking
    //
    public void postJson( JSONObject payload, final com.applovin.impl.sdk.network.b.d<JSONObject> responseHandler )
    {
        Map<String, String> query = com.applovin.impl.sdk.utils.i_2.e( f_3 );
        // When either setting is on, the query parameters are merged into the JSON body and the
        // query is nulled, so they are sent only once, in the body.
        if ( f_3.a( com.applovin.impl.sdk.c.b.fS )
                || f_3.a( com.applovin.impl.sdk.c.b.fL ) )
        {
            // Move the parameters into the payload instead of the query
            JsonUtils.putAll( payload, query );
            query = null;
        }

        // getEndpoint is called twice, once for i_2.a and once for i_2.b, so it must return the
        // same value on both calls for the two URLs to agree.
        com.applovin.impl.sdk.network.c request = ( ( com.applovin.impl.sdk.network.c.a ) com.applovin.impl.sdk.network.c.a( f_3 )
                .a( com.applovin.impl.sdk.utils.i_2.a( getEndpoint(), f_3 ) )
                .c( com.applovin.impl.sdk.utils.i_2.b( getEndpoint(), f_3 ) )
                .a( query )
                .a( payload )
                .b( StringDecoder.decode( "" ) ).f( f_3.a( com.applovin.impl.sdk.c.b.gb ).booleanValue() ) )
                .a( ( Object ) new JSONObject() ).a( this.getRetryAttempts() )
                .a( com.applovin.impl.sdk.utils.r.a.a( f_3.a( com.applovin.impl.sdk.c.b.fK ).intValue() ) ).a();

        x<JSONObject> requestTask = new x<JSONObject>( request, f_3 )
        {
            @Override
            public void a( int responseCode, final String reason, final JSONObject response )
            {
                responseHandler.a( responseCode, reason, response );
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                responseHandler.a( response, statusCode);
            }
        };
        requestTask.a( com.applovin.impl.sdk.c.b.bj );
        requestTask.b( com.applovin.impl.sdk.c.b.bk );
        f_3.G().a( requestTask );
    }

    public JSONObject buildPayload()
    {
        JSONObject payload = new JSONObject();

        String pLoaded = f_3.q();
        // The first field also needs a valid string, but the next two depend only on their
        // settings and are written even when their value is empty.
        if ( f_3.a( com.applovin.impl.sdk.c.b.ef ) && StringUtils.isValidString( pLoaded ) )
        {
            JsonUtils.putString( payload, StringDecoder.decode( "" ), pLoaded );
        }
        if ( f_3.a( com.applovin.impl.sdk.c.b.eh ) )
        {
            JsonUtils.putString( payload, StringDecoder.decode( "" ), f_3.r() );
        }
        if ( f_3.a( com.applovin.impl.sdk.c.b.ej ) )
        {
            JsonUtils.putString( payload, StringDecoder.decode( "" ), f_3.s() );
        }
        // fillPayload runs last, so a subclass writing one of the keys above overwrites the value
        // set here.
        this.fillPayload( payload );
        return payload;
    }

    /**
     * ValidationTask calls this with the failing response code, and subclasses override it as
     * their failure hook; this base version only passes the id to i_2.a.
     */
    public void setRetryCount( int id )
    {
        com.applovin.impl.sdk.utils.i_2.a( id, f_3 );
    }
}
