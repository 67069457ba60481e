/*
 * Turns the JSON response in field a into a native ad request. run() reads only the first asset
 * and that asset's first component, copies their values into k, l, m, n and object j, and gathers
 * tracker URLs from the asset, the component and an object nested in a. It then builds a payload
 * through a() and schedules a new native ad task on d.G(). When there are no assets or no
 * components, run() reports NO_FILL to the listener and schedules nothing. a() reads j and n, so
 * it only carries parsed data after run() has set them.
 */
package com.applovin.impl.mediation.b.b;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.b.a_2;
import com.applovin.impl.mediation.b.d;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class c extends d
{
    /**
     * Gets NO_FILL on both early exits in run() and is otherwise handed to the scheduled native ad
     * task.
     */
    public final AppLovinNativeAdLoadListener i_4;
    /**
     * Collects the values run() parses; a() reads them back through j.a(), so every write to j
     * must happen before a() is called.
     */
    public final a_2.a j = a_2.a ( );
    /**
     * Starts as an empty string so k, l and m stay non-null when run() finds no matching key.
     */
    public String k = "";
    public String l = "";
    public String m = "";
    /**
     * Stays null until run() sets it, and its default there is also null, so a missing value can
     * be told apart from an empty one.
     */
    public String n = null;

    public c(JSONObject requestPayload, MaxAdapterResponseParameters parameters, MaxAdFormat adFormat,
             AppLovinNativeAdLoadListener loadListener, o_2 sdk)
    {
        super ( StringDecoder.decode ( "" ), requestPayload, parameters, adFormat, sdk );
        this.i_4 = loadListener;
    }

    @Override
    public JSONObject a()
    {
        // Built from j.a(), so the payload reflects whatever run() stored in j before this call.
        final JSONObject payload = a ( j.a ( ) );
        JsonUtils.putString ( payload, StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
        JsonUtils.putString ( payload, StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
        JsonUtils.putString ( payload, StringDecoder.decode ( "" ), n );
        return payload;
    }

    @Override
    public void run()
    {
        // A missing key yields an empty array, so a missing asset list and an empty one both end
        // in NO_FILL.
        final JSONArray assets = JsonUtils.getJSONArray ( a, StringDecoder.decode ( "" ), new JSONArray ( ) );
        if ( assets.length ( ) == 0 )
        {
            if ( y.a ( ) )
            {
                h.d ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
            }
            i_4.onNativeAdLoadFailed ( AppLovinError.NO_FILL );
            return;
        }

        // Only the first asset is read; any further assets are ignored.
        final JSONObject parent = JsonUtils.getJSONObject ( assets, 0, new JSONObject ( ) );
        final JSONArray cmps = JsonUtils.getJSONArray ( parent, StringDecoder.decode ( "" ), new JSONArray ( ) );
        final String ad = JsonUtils.getString ( parent, StringDecoder.decode ( "" ), "" );
        if ( cmps.length ( ) == 0 )
        {
            if ( y.a ( ) )
            {
                h.d ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
            }
            i_4.onNativeAdLoadFailed ( AppLovinError.NO_FILL );
            return;
        }

        // Only the first component is read; the length check above ensures one exists, and a
        // non-object entry falls back to an empty object whose lookups return their defaults.
        final JSONObject cmp = JsonUtils.getJSONObject ( cmps, 0, new JSONObject ( ) );
        k = JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" );

        if ( y.a ( ) )
        {
            h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + k + StringDecoder.decode ( "" ) + ad + StringDecoder.decode ( "" ) );
        }

        l = JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" );
        m = JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" );
        // Defaults to null, unlike l and m, which default to an empty string.
        n = JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), null );

        j.a ( StringDecoder.decode ( "" ) );
        j.b ( JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" ) );
        j.c ( JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" ) );
        j.d ( JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), "" ) );
        j.f ( JsonUtils.getString ( cmp, StringDecoder.decode ( "" ), null ) );

        final JSONArray extraParameters = JsonUtils.getJSONArray ( cmp, StringDecoder.decode ( "" ), new JSONArray ( ) );
        // Only the first entry of the extra parameter array is used, and optJSONObject gives null
        // when that entry is not an object, which skips all three setters.
        if ( extraParameters.length ( ) > 0 )
        {
            final JSONObject extras = extraParameters.optJSONObject ( 0 );
            if ( extras != null )
            {
                j.e ( JsonUtils.getString ( extras, StringDecoder.decode ( "" ), null ) );
                // Integer values default to 0 when their keys are missing.
                j.a ( JsonUtils.getInt ( extras, StringDecoder.decode ( "" ), 0 ) );
                j.b ( JsonUtils.getInt ( extras, StringDecoder.decode ( "" ), 0 ) );
            }
        }

        // Null rather than empty when absent; every collector skips null arrays.
        final JSONArray impressionTrackers = JsonUtils.getJSONArray ( cmp, StringDecoder.decode ( "" ), null );
        final JSONObject p = JsonUtils.getJSONObject ( parent, StringDecoder.decode ( "" ), null );
        // Video trackers come from an object nested in a, not from the component or asset.
        final JSONArray videoTrackers = JsonUtils.getJSONArray ( JsonUtils.getJSONObject ( a, StringDecoder.decode ( "" ), null ), StringDecoder.decode ( "" ), null );

        // Three collections are built from the same trackers. For example, with no p object, one
        // matching impression tracker and one video tracker, collectUrlArray gives one URL,
        // collectDecodedUrls gives two decoded URLs when both pass its type filter, and
        // collectUrls gives up to two.
        j.a ( collectUrlArray ( p, impressionTrackers ) );
        j.a ( collectDecodedUrls ( impressionTrackers, videoTrackers ) );
        j.b ( collectUrls ( p, impressionTrackers, videoTrackers ) );

        // Calls this class's a(), which reads j and n as set above, so it must stay after all the
        // setters.
        final JSONObject adResponse = a ( a ( ) );
        if ( y.a ( ) )
        {
            h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + ad + StringDecoder.decode ( "" ) );
        }

        // The listener and d are passed to the task, which is then queued on d.G() with r.b.a.
        com.applovin.impl.sdk.nativeAd.d adTask = new com.applovin.impl.sdk.nativeAd.d ( adResponse, i_4, d );
        d.G ( ).a ( adTask, r.b.a );
    }

    /**
     * Adds URLs in a fixed order: up to two from creativeTestInfo, then impression trackers, then
     * video trackers. Null inputs contribute nothing, so the list can be empty.
     */
    private List<String> collectUrls(@Nullable JSONObject creativeTestInfo, @Nullable JSONArray impressionTrackers, @Nullable JSONArray videoTrackers)
    {
        final List<String> urls = new ArrayList<> ( );

        final String trackingUrl = JsonUtils.getString ( creativeTestInfo, StringDecoder.decode ( "" ), null );
        if ( StringUtils.isValidString ( trackingUrl ) )
        {
            if ( y.a ( ) )
            {
                h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + trackingUrl );
            }
            urls.add ( trackingUrl );
        }

        final String testImpressionUrl = JsonUtils.getString ( creativeTestInfo, StringDecoder.decode ( "" ), null );
        if ( StringUtils.isValidString ( testImpressionUrl ) )
        {
            if ( y.a ( ) )
            {
                h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + testImpressionUrl );
            }
            urls.add ( testImpressionUrl );
        }

        if ( impressionTrackers != null )
        {
            for ( int i = 0; i < impressionTrackers.length ( ); i++ )
            {
                final Object trackerObject = JsonUtils.getObjectAtIndex ( impressionTrackers, i, null );
                // Tries one name and type filter first and falls back to a second pair only when
                // the first gives no valid string.
                String trackerUrl = extractUrl ( trackerObject, StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
                if ( !StringUtils.isValidString ( trackerUrl ) )
                {
                    trackerUrl = extractUrl ( trackerObject, StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
                }
                // A tracker matching neither filter pair yields null and is skipped, as are
                // entries that are not JSON objects.
                if ( !TextUtils.isEmpty ( trackerUrl ) )
                {
                    if ( y.a ( ) )
                    {
                        h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + trackerUrl );
                    }
                    urls.add ( trackerUrl );
                }
            }
        }

        if ( videoTrackers != null )
        {
            for ( int i = 0; i < videoTrackers.length ( ); i++ )
            {
                final Object trackerObject = JsonUtils.getObjectAtIndex ( videoTrackers, i, null );
                // The name filter is null, so video trackers are matched by type alone.
                String trackerUrl = extractUrl ( trackerObject, null, StringDecoder.decode ( "" ) );
                if ( !TextUtils.isEmpty ( trackerUrl ) )
                {
                    if ( y.a ( ) )
                    {
                        h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + trackerUrl );
                    }
                    urls.add ( trackerUrl );
                }
            }
        }

        return urls;
    }

    /**
     * Unlike collectUrls, it takes one URL from creativeTestInfo, uses a single filter pair with
     * no fallback and ignores video trackers.
     */
    private JSONArray collectUrlArray(@Nullable JSONObject creativeTestInfo, @Nullable JSONArray impressionTrackers)
    {
        final JSONArray urls = new JSONArray ( );

        final String pciUrl = JsonUtils.getString ( creativeTestInfo, StringDecoder.decode ( "" ), null );
        if ( StringUtils.isValidString ( pciUrl ) )
        {
            if ( y.a ( ) )
            {
                h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + pciUrl );
            }
            urls.put ( pciUrl );
        }

        if ( impressionTrackers != null )
        {
            for ( int i = 0; i < impressionTrackers.length ( ); i++ )
            {
                final Object trackerObject = JsonUtils.getObjectAtIndex ( impressionTrackers, i, null );
                final String trackerUrl = extractUrl ( trackerObject, StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) );
                if ( !TextUtils.isEmpty ( trackerUrl ) )
                {
                    if ( y.a ( ) )
                    {
                        h.b ( StringDecoder.decode ( "" ), StringDecoder.decode ( "" ) + trackerUrl );
                    }
                    urls.put ( trackerUrl );
                }
            }
        }

        return urls;
    }

    /**
     * Matches impression and video trackers by type only and percent-decodes each URL with
     * Uri.decode, so "a%3Db" is stored as "a=b".
     */
    private List<String> collectDecodedUrls(@Nullable JSONArray impressionTrackers, @Nullable JSONArray videoTrackers)
    {
        final List<String> urls = new ArrayList<> ( );

        if ( impressionTrackers != null )
        {
            for ( int i = 0; i < impressionTrackers.length ( ); i++ )
            {
                final Object trackerObject = JsonUtils.getObjectAtIndex ( impressionTrackers, i, null );
                final String trackerUrl = extractUrl ( trackerObject, null, StringDecoder.decode ( "" ) );
                if ( !TextUtils.isEmpty ( trackerUrl ) )
                {
                    urls.add ( Uri.decode ( trackerUrl ) );
                }
            }
        }

        if ( videoTrackers != null )
        {
            for ( int i = 0; i < videoTrackers.length ( ); i++ )
            {
                final Object trackerObject = JsonUtils.getObjectAtIndex ( videoTrackers, i, null );
                final String trackerUrl = extractUrl ( trackerObject, null, StringDecoder.decode ( "" ) );
                if ( !TextUtils.isEmpty ( trackerUrl ) )
                {
                    urls.add ( Uri.decode ( trackerUrl ) );
                }
            }
        }

        return urls;
    }

    // Returns the url of a tracker object, or null when it is not a JSON object or
    // its name / type do not match the given (optional) filters.
    @Nullable
    private String extractUrl(Object trackerObject, @Nullable String expectedName, @Nullable String expectedType)
    {
        // Also covers a null entry, since null is not an instance of JSONObject.
        if ( !( trackerObject instanceof JSONObject ) )
        {
            return null;
        }

        final JSONObject trackerJson = (JSONObject) trackerObject;
        // Missing name or type reads as an empty string, so any non-empty expected value rejects
        // such a tracker.
        final String name = JsonUtils.getString ( trackerJson, StringDecoder.decode ( "" ), "" );
        final String type = JsonUtils.getString ( trackerJson, StringDecoder.decode ( "" ), "" );
        // Comparisons ignore case, and an expected value that is not a valid string disables that
        // check.
        if ( StringUtils.isValidString ( expectedName ) && !expectedName.equalsIgnoreCase ( name ) )
        {
            return null;
        }
        if ( StringUtils.isValidString ( expectedType ) && !expectedType.equalsIgnoreCase ( type ) )
        {
            return null;
        }

        // Can still be null when the tracker passes both filters but has no URL key; callers test
        // with TextUtils.isEmpty before adding.
        return JsonUtils.getString ( trackerJson, StringDecoder.decode ( "" ), null );
    }
}
