/*
 * Base for server-side validation tasks: run posts the built payload and handles both outcomes,
 * but acts only while isAdValid returns false; once it is true, results are only logged. Errors
 * are passed to setRetryCount with their response code. Successes are parsed into an event code
 * and string parameters, read from the first element of an array in the response, and handed to
 * handleResponse. Subclasses supply the endpoint, the payload fields, the validity check and the
 * response handling.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class ValidationTask extends JsonRequestTask
{
    public ValidationTask( String taskName, o_2 sdk )
    {
        super( taskName, sdk );
    }

    public abstract boolean isAdValid();

    public abstract void handleResponse( com.applovin.impl.sdk.b.c response );

    @Override
    public int getRetryAttempts()
    {
        // The retry count for the request comes from setting bL.
        return f_3.a( com.applovin.impl.sdk.c.b.bL );
    }

    //
    // Networking
    //

    @Override
    public void run()
    {
        this.postJson( this.buildPayload(), new com.applovin.impl.sdk.network.b.d<JSONObject>()
        {
            @Override
            public void a( int responseCode, final String reason, final JSONObject response )
            {
                // If the ad is already valid, the error is only logged and no failure hook runs.
                if ( isAdValid() )
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.e( g, StringDecoder.decode( "" ) + responseCode + StringDecoder.decode( "" ) );
                    }
                }
                else
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.e( g, StringDecoder.decode( "" ) + responseCode + StringDecoder.decode( "" ) + reason);
                    }
                    // The response code becomes the id for setRetryCount, which subclasses use to
                    // report the failure.
                    setRetryCount( responseCode );
                }
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                if ( isAdValid() )
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.e( g, StringDecoder.decode( "" ) + statusCode + StringDecoder.decode( "" ) );
                    }
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.e( g, StringDecoder.decode( "" ) + response );
                    }
                }
                else
                {
                    if ( com.applovin.impl.sdk.y.a() )
                    {
                        h.b( g, StringDecoder.decode( "" ) + statusCode + StringDecoder.decode( "" ) + response);
                    }
                    forwardResponse( ValidationTask.this, response );
                }
            }
        } );
    }

    //
    // Response Processing
    //

    public static void forwardResponse( ValidationTask task, JSONObject response )
    {
        task.processResponse( response );
    }

    private void processResponse( JSONObject response )
    {
        final com.applovin.impl.sdk.b.c params = parseResponse( response );
        // handleResponse runs before the log line, so an exception thrown there skips the log.
        handleResponse( params );

        if ( com.applovin.impl.sdk.y.a() )
        {
            h.b( g, StringDecoder.decode( "" ) + params );
        }
    }

    private com.applovin.impl.sdk.b.c parseResponse( final JSONObject response )
    {
        // Take the first object of the array, or an empty one
        JSONArray array = JsonUtils.getJSONArray( response, StringDecoder.decode( "" ), new JSONArray() );
        // A missing or empty array gives an empty object, which makes both lookups below fall back
        // to their defaults.
        final JSONObject result = JsonUtils.getJSONObject( array, 0, new JSONObject() );

        // The first entry and the whole response go to three i_2 helpers together with the SDK
        // before the fields are read; their results are not used here.
        com.applovin.impl.sdk.utils.i_2.e( result, f_3 );
        com.applovin.impl.sdk.utils.i_2.d( response, f_3 );
        com.applovin.impl.sdk.utils.i_2.f( response, f_3 );

        Map<String, String> parameters;
        String code;
        try
        {
            // A missing key, or a value that is not a JSONObject and fails the cast, gives an
            // empty map instead of an error.
            parameters = JsonUtils.toStringMap( ( JSONObject ) result.get( StringDecoder.decode( "" ) ) );
        }
        catch ( Throwable ignored )
        {
            parameters = Collections.emptyMap();
        }
        try
        {
            code = result.getString( StringDecoder.decode( "" ) );
        }
        catch ( Throwable ignored )
        {
            // A missing code falls back to a fixed default, which handleResponse then treats as an
            // event like any other.
            code = StringDecoder.decode( "" );
        }
        return com.applovin.impl.sdk.b.c.a( code, parameters );
    }
}
