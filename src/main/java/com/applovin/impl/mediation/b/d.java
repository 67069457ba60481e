/*
 * Base for tasks that assemble the JSON request and response bodies for a mediated ad. The
 * constructor maps the MAX ad format to an AppLovin size and type, throwing for formats either
 * mapping rejects. Each request builder starts from one of two lazily built static templates and
 * copies it by serializing and reparsing. It then merges the deserialized server-parameter string
 * into the copy and adds per-request parts; the private helpers assemble the signal part from an
 * a_2. The response builder wraps one ad response with the size, type, e and a fixed 200 status,
 * and subclasses supply a().
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class d extends com.applovin.impl.sdk.e.d
{
    // Lazily built templates, shared by all instances
    public static JSONObject i_3;
    public static JSONObject j;
    public static JSONObject k;

    /**
     * Response parameters whose server parameters supply the string merged into both request
     * bodies.
     */
    public final MaxAdapterResponseParameters b_4;
    public final MaxAdFormat c_4;
    /**
     * Size and type are derived once from the format in the constructor.
     */
    public final AppLovinAdSize l;
    public final AppLovinAdType m;
    public final o_2 d;
    public final JSONObject a;

    /**
     * e is not assigned in this class; a(JSONObject) writes whatever value it holds when called.
     */
    public String e;

    public d(String taskName, JSONObject requestPayload, MaxAdapterResponseParameters responseParameters,
             MaxAdFormat format, o_2 sdk)
    {
        super(taskName, sdk);
        this.a = requestPayload;
        this.b_4 = responseParameters;
        c_4 = format;
        d = sdk;
        // Both mappings throw IllegalArgumentException for unsupported formats, so such a format
        // fails construction; for example, a format that is neither fullscreen nor banner, leader,
        // MREC or native fails in a() before b() runs.
        l = a(format);
        m = b(format);
    }

    public JSONObject a(JSONObject adResponses)
    {
        // Builds a fresh object on each call holding size, type, e and a fixed 200 status; the
        // given ad response is the single element of the array, so the array always has length
        // one.
        JSONObject response = new JSONObject();
        JsonUtils.putString(response, StringDecoder.decode(""), l.toString());
        JsonUtils.putString(response, StringDecoder.decode(""), m.toString());
        JsonUtils.putString(response, StringDecoder.decode(""), e);
        JsonUtils.putInt(response, StringDecoder.decode(""), 200);

        JSONArray contentArray = new JSONArray();
        contentArray.put(adResponses);
        JsonUtils.putJsonArray(response, StringDecoder.decode(""), contentArray);

        return response;
    }

    public JSONObject a(String bidId, JSONObject payload, JSONObject extras)
    {
        // The cached template is copied through toString and a reparse, so the puts below never
        // change the shared static object; an empty JSONObject is the fallback if parsing fails.
        JSONObject requestData = JsonUtils.jsonObjectFromJsonString(b().toString(), new JSONObject());
        // Merging after the copy lets server-parameter keys overwrite template keys of the same
        // name, and the three puts that follow overwrite any merged key they share.
        JsonUtils.putAll(requestData, JsonUtils.deserialize(b_4.getServerParameters().getString(StringDecoder.decode(""))));
        JsonUtils.putString(requestData, StringDecoder.decode(""), bidId);
        JsonUtils.putJSONObject(requestData, StringDecoder.decode(""), payload);
        JsonUtils.putJSONObject(requestData, StringDecoder.decode(""), extras);
        return requestData;
    }

    public JSONObject a(a_2 requestParameters)
    {
        // Same copy-then-merge order as the other builder, but from the c() template; the
        // generated signal is put last, so it replaces any merged value under that key.
        JSONObject payload = JsonUtils.jsonObjectFromJsonString(c().toString(), new JSONObject());
        JsonUtils.putAll(payload, JsonUtils.deserialize(b_4.getServerParameters().getString(StringDecoder.decode(""))));
        JsonUtils.putJSONObject(payload, StringDecoder.decode(""), b(requestParameters));
        return payload;
    }

    private JSONObject b()
    {
        // The first call builds the object and stores it in i_3, and later calls return that same
        // instance, which callers copy before changing.
        JSONObject cached = i_3;
        if (cached != null)
        {
            return cached;
        }

        JSONObject params = new JSONObject();
        JsonUtils.putInt(params, StringDecoder.decode(""), 0);
        JsonUtils.putString(params, StringDecoder.decode(""), StringDecoder.decode(""));
        JsonUtils.putString(params, StringDecoder.decode(""), StringDecoder.decode(""));
        JsonUtils.putBoolean(params, StringDecoder.decode(""), true);
        JsonUtils.putBoolean(params, StringDecoder.decode(""), false);
        JsonUtils.putBoolean(params, StringDecoder.decode(""), true);
        JsonUtils.putString(params, StringDecoder.decode(""), StringDecoder.decode(""));
        JsonUtils.putBoolean(params, StringDecoder.decode(""), true);
        // Both templates embed the shared h() object; copies made from their serialized text get
        // their own copy of it.
        JsonUtils.putJSONObject(params, StringDecoder.decode(""), h());
        i_3 = params;
        return params;
    }

    private JSONObject c()
    {
        // Built and cached in j the same way as the other template, but with fewer fixed entries.
        JSONObject cached = j;
        if (cached != null)
        {
            return cached;
        }

        JSONObject params = new JSONObject();
        JsonUtils.putInt(params, StringDecoder.decode(""), 0);
        JsonUtils.putBoolean(params, StringDecoder.decode(""), true);
        JsonUtils.putString(params, StringDecoder.decode(""), StringDecoder.decode(""));
        JsonUtils.putJSONObject(params, StringDecoder.decode(""), h());
        j = params;
        return params;
    }

    private JSONObject b(a_2 requestParameters)
    {
        // The signal object comes from the three helpers plus requestParameters.b(); it is nested
        // under a container object, and the same b() value is written again beside that container
        // in the outer object.
        JSONObject signal = new JSONObject();
        JsonUtils.putJsonArray(signal, StringDecoder.decode(""), c(requestParameters));
        JsonUtils.putJSONObject(signal, StringDecoder.decode(""), d(requestParameters));
        JsonUtils.putJsonArray(signal, StringDecoder.decode(""), e(requestParameters));
        JsonUtils.putString(signal, StringDecoder.decode(""), requestParameters.b());

        JSONObject containerWrapper = new JSONObject();
        JsonUtils.putJSONObject(containerWrapper, StringDecoder.decode(""), signal);

        JSONObject adUnitPayload = new JSONObject();
        JsonUtils.putString(adUnitPayload, StringDecoder.decode(""), requestParameters.b());
        JsonUtils.putJSONObject(adUnitPayload, StringDecoder.decode(""), containerWrapper);

        return adUnitPayload;
    }

    private JSONArray c(a_2 requestParameters)
    {
        // Entries are added in a fixed order: type 1 with c(), type 8 with d(), then type 4 with
        // e(), so the array always has these three before the optional one.
        JSONArray metadataArray = new JSONArray();

        JSONObject networkObj = new JSONObject();
        JsonUtils.putInt(networkObj, StringDecoder.decode(""), 1);

        JSONObject thirdPartyParams = new JSONObject();
        JsonUtils.putString(thirdPartyParams, StringDecoder.decode(""), requestParameters.c());
        JsonUtils.putJSONObject(networkObj, StringDecoder.decode(""), thirdPartyParams);
        metadataArray.put(networkObj);

        JSONObject adUnitObj = new JSONObject();
        JsonUtils.putInt(adUnitObj, StringDecoder.decode(""), 8);
        JSONObject adUnitParams = new JSONObject();
        JsonUtils.putString(adUnitParams, StringDecoder.decode(""), requestParameters.d());
        JsonUtils.putJSONObject(adUnitObj, StringDecoder.decode(""), adUnitParams);
        metadataArray.put(adUnitObj);

        JSONObject thirdPartyPlacementObj = new JSONObject();
        JsonUtils.putInt(thirdPartyPlacementObj, StringDecoder.decode(""), 4);
        JSONObject thirdPartyPlacementParams = new JSONObject();
        JsonUtils.putString(thirdPartyPlacementParams, StringDecoder.decode(""), requestParameters.e());
        JsonUtils.putJSONObject(thirdPartyPlacementObj, StringDecoder.decode(""), thirdPartyPlacementParams);
        metadataArray.put(thirdPartyPlacementObj);

        String extraData = requestParameters.f();
        // A fourth entry of type 2, carrying f(), g() and h(), is added only when f() passes
        // isValidString; otherwise the array stays at three entries.
        if (StringUtils.isValidString(extraData))
        {
            JSONObject extraDataObj = new JSONObject();
            JsonUtils.putInt(extraDataObj, StringDecoder.decode(""), 2);
            JSONObject extraParams = new JSONObject();
            JsonUtils.putString(extraParams, StringDecoder.decode(""), requestParameters.f());
            JsonUtils.putInt(extraParams, StringDecoder.decode(""), requestParameters.g());
            JsonUtils.putInt(extraParams, StringDecoder.decode(""), requestParameters.h());
            JsonUtils.putJSONObject(extraDataObj, StringDecoder.decode(""), extraParams);
            metadataArray.put(extraDataObj);
        }

        return metadataArray;
    }

    private JSONObject d(a_2 requestParameters)
    {
        // Pairs the string from i() with the array from j().
        JSONObject requestSpec = new JSONObject();
        JsonUtils.putString(requestSpec, StringDecoder.decode(""), requestParameters.i());
        JsonUtils.putJsonArray(requestSpec, StringDecoder.decode(""), requestParameters.j());
        return requestSpec;
    }

    private JSONArray e(a_2 requestParameters)
    {
        // Items from l() come first, each with the integers 1 and 1, then items from k() with 1
        // and 2; for example, two items in l() and one in k() give three entries in that order,
        // and two empty lists give an empty array.
        JSONArray signalsArray = new JSONArray();

        for (String errorUrl : requestParameters.l())
        {
            JSONObject errorTracker = new JSONObject();
            JsonUtils.putString(errorTracker, StringDecoder.decode(""), errorUrl);
            JsonUtils.putInt(errorTracker, StringDecoder.decode(""), 1);
            JsonUtils.putInt(errorTracker, StringDecoder.decode(""), 1);
            signalsArray.put(errorTracker);
        }

        for (String impressionUrl : requestParameters.k())
        {
            JSONObject impressionTracker = new JSONObject();
            JsonUtils.putString(impressionTracker, StringDecoder.decode(""), impressionUrl);
            JsonUtils.putInt(impressionTracker, StringDecoder.decode(""), 1);
            JsonUtils.putInt(impressionTracker, StringDecoder.decode(""), 2);
            signalsArray.put(impressionTracker);
        }

        return signalsArray;
    }

    public abstract JSONObject a();

    public static AppLovinAdType b(MaxAdFormat adFormat)
    {
        // The ad-view check runs first, so any format whose isAdViewAd() is true maps to REGULAR
        // before the native branch is tested; interstitial also maps to REGULAR.
        if ( adFormat.isAdViewAd() || MaxAdFormat.INTERSTITIAL == adFormat )
        {
            return AppLovinAdType.REGULAR;
        }
        else if ( MaxAdFormat.NATIVE == adFormat )
        {
            return AppLovinAdType.NATIVE;
        }
        else if ( MaxAdFormat.REWARDED == adFormat )
        {
            return AppLovinAdType.INCENTIVIZED;
        }
        else if ( MaxAdFormat.REWARDED_INTERSTITIAL == adFormat )
        {
            return AppLovinAdType.AUTO_INCENTIVIZED;
        }
        else if ( MaxAdFormat.APP_OPEN == adFormat )
        {
            return AppLovinAdType.APP_OPEN;
        }
        else
        {
            // Formats that match no branch are rejected, with the format appended to the message.
            throw new IllegalArgumentException( StringDecoder.decode("") + adFormat );
        }
    }

    public static AppLovinAdSize a(MaxAdFormat adFormat)
    {
        // Every format whose isFullscreenAd() is true takes the INTERSTITIAL size, so full-screen
        // formats that b() maps to different types still share one size.
        if ( adFormat.isFullscreenAd() )
        {
            return AppLovinAdSize.INTERSTITIAL;
        }
        else if ( MaxAdFormat.BANNER == adFormat )
        {
            return AppLovinAdSize.BANNER;
        }
        else if ( MaxAdFormat.LEADER == adFormat )
        {
            return AppLovinAdSize.LEADER;
        }
        else if ( MaxAdFormat.MREC == adFormat )
        {
            return AppLovinAdSize.MREC;
        }
        else if ( MaxAdFormat.NATIVE == adFormat )
        {
            return AppLovinAdSize.NATIVE;
        }
        else
        {
            // Non-fullscreen formats other than banner, leader, MREC and native are rejected here.
            throw new IllegalArgumentException( StringDecoder.decode("") + adFormat );
        }
    }

    public static JSONObject h()
    {
        // A shared single-entry object, cached in k on the first call; the same instance is
        // embedded in both templates.
        JSONObject cached = k;
        if (cached != null)
        {
            return cached;
        }

        JSONObject params = new JSONObject();
        JsonUtils.putBoolean(params, StringDecoder.decode(""), true);
        k = params;
        return params;
    }
}
