/*
 * Sends a mediated ad load request for one ad unit and partner placement, then hands a successful
 * JSON response to a follow-up task. The constructor fixes the endpoint path, a per-request id and
 * a persisted id. The init and load entry points may replace the per-request id from local extra
 * parameters before the load builds its query extras, JSON parameters and network request. The
 * network task's callbacks either report a status code to the listener or schedule a response task
 * b that carries the current per-request id.
 */
package com.applovin.impl.mediation.b.a;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.request.b_2;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAdLoadListener;

import text.StringDecoder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class a
        extends b_2
{
    /**
     * Ad unit id supplied to the constructor, sent in the load's info extras.
     */
    public final String d;
    /**
     * Endpoint path, built once from the partner name and the placement id or its default.
     */
    public final String e;
    /**
     * Id read from SDK storage, or a new random UUID that is generated and saved through sdk.a
     * when the stored value is empty.
     */
    public final String f;

    /**
     * Per-request id: a random lowercase UUID at construction, which a valid string from local
     * extra parameters may replace before it is sent and passed on to the response task.
     */
    public String g;

    public a(String adUnitId, String partnerName, @Nullable String partnerPlacementId, o_2 sdk)
    {
        super(StringDecoder.decode(""), sdk);
        this.d = adUnitId;
        this.g = UUID.randomUUID().toString().toLowerCase(Locale.US);

        // Log init trigger

        sdk.F();
        if (y.a())
        {
            sdk.F().b(b, StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + partnerName + StringDecoder.decode("") + g);
        }

        // Build endpoint

        if (!StringUtils.isValidString(partnerPlacementId))
        {
            // A missing or invalid placement id is replaced by a fixed default, so e always gets a
            // placement segment.
            partnerPlacementId = StringDecoder.decode("");
        }

        this.e = StringDecoder.decode("") + partnerName + StringDecoder.decode("") + partnerPlacementId;

        // Load the persisted id, creating it on first use

        String id = sdk.b(com.applovin.impl.mediation.b.c.c_3, null, c_3);
        // TextUtils.isEmpty covers both nothing stored (the null default) and an empty stored
        // string; either case generates and saves a fresh random UUID.
        if (TextUtils.isEmpty(id))
        {
            id = UUID.randomUUID().toString();
            sdk.a(com.applovin.impl.mediation.b.c.c_3, id, c_3);
        }

        this.f = id;

        sdk.F();
        if (y.a())
        {
            sdk.F().b(b, StringDecoder.decode("") + f);
        }
    }

    /**
     * Static accessor that the anonymous callback in the load method uses to read the outer
     * request's g.
     */
    public static String a(com.applovin.impl.mediation.b.a.a request) {
        return request.g;
    }

    /**
     * Overrides g only when the local extra value is a String that StringUtils.isValidString
     * accepts; any other type, a null value or an invalid string leaves the current id in place.
     */
    private void a(MaxAdapterParameters adapterParameters)
    {
        Object requestId = adapterParameters.getLocalExtraParameters().get(StringDecoder.decode(""));

        if (requestId instanceof String)
        {
            String localId = (String) requestId;

            if (StringUtils.isValidString(localId))
            {
                a_4.F();
                if (y.a())
                {
                    a_4.F().b(b, StringDecoder.decode("") + requestId);
                }

                this.g = localId;
            }
        }
    }

    /**
     * Lets adapter initialization apply the same id override as a load.
     */
    public void a(MaxAdapterInitializationParameters parameters)
    {
        a((MaxAdapterParameters) parameters);
    }

    public void a(final MaxAdapterResponseParameters parameters, final MaxAdFormat adFormat,
                  final AppLovinAdLoadListener listener)
    {
        a_4.F();
        if (y.a())
        {
            a_4.F().b(b, StringDecoder.decode("") + adFormat.getLabel() + StringDecoder.decode("") + parameters.getThirdPartyAdPlacementId());
        }

        // Applied before the JSON extras are built, so both the extras and the response task use
        // any overridden g.
        a(parameters);

        // Prepare query extras

        Map<String, Object> mediationExtras = a_4.M() != null
                ? a_4.M().b()
                : a_4.K().d();

        // The mediation extras above come from a_4.M().b() when M() is non-null, otherwise from
        // a_4.K().d(); the info extras carry two fixed values plus the ad unit id d and the stored
        // id f.
        Map<String, String> infoExtras = new HashMap<>();
        infoExtras.put(StringDecoder.decode(""), StringDecoder.decode(""));
        infoExtras.put(StringDecoder.decode(""), d);
        infoExtras.put(StringDecoder.decode(""), StringDecoder.decode(""));
        infoExtras.put(StringDecoder.decode(""), f);

        Object userFrequency = mediationExtras.get(StringDecoder.decode(""));
        // String.valueOf turns an absent entry into the text null, so the key is still written.
        infoExtras.put(StringDecoder.decode(""), String.valueOf(userFrequency));

        // Extra parameters

        JSONObject configExtraParameters = new JSONObject();
        JsonUtils.putString(configExtraParameters, StringDecoder.decode(""), g);

        // Format info

        JSONObject adInfo = new JSONObject();
        JsonUtils.putString(adInfo, StringDecoder.decode(""), parameters.getThirdPartyAdPlacementId());

        // Build request

        b_2.a parameterBundle = b_2.a.a()
                .a(configExtraParameters)
                .d(a())
                .b(adInfo)
                .c(b())
                .a();

        // Each send uses the endpoint e and a fresh random lowercase UUID as its second argument,
        // separate from g.
        com.applovin.impl.sdk.network.c request =
                a(e, UUID.randomUUID().toString().toLowerCase(Locale.US), parameters,
                  adFormat, parameterBundle, infoExtras, true, a_4);

        // Send
        a_4.G().a(new x<JSONObject>(request, a_4)
        {
            @Override
            public void a(JSONObject response, int statusCode)
            {
                // A non-200 status or a null body is reported with the raw status code; for
                // example, status 204 with no body reports 204.
                if (statusCode != HttpURLConnection.HTTP_OK || response == null)
                {
                    if (y.a())
                    {
                        h.e(g, StringDecoder.decode("") + parameters.getThirdPartyAdPlacementId() + StringDecoder.decode("") + statusCode);
                    }

                    listener.failedToReceiveAd(statusCode);
                    return;
                }

                // The response task receives the current g through the static accessor and is
                // handed to f_3.G().a(...) rather than processed in this callback.
                b signalResponse = new b(response, parameters, adFormat, com.applovin.impl.mediation.b.a.a.a(com.applovin.impl.mediation.b.a.a.this), listener, f_3);
                f_3.G().a(signalResponse);
            }

            @Override
            public void a(int statusCode, String error, JSONObject json)
            {
                if (json != null)
                {
                    String receivedError = JsonUtils.getString(json, StringDecoder.decode(""), null);
                    // One specific error value in the failure JSON is reported as 204, whatever
                    // the HTTP status was; any other failure, including a null json, reports the
                    // status code.
                    if (StringDecoder.decode("").equalsIgnoreCase(receivedError))
                    {
                        Object errorMessage = JsonUtils.getObject(json, StringDecoder.decode(""), null);

                        if (y.a())
                        {
                            h.e(g, StringDecoder.decode("") + parameters.getThirdPartyAdPlacementId() + StringDecoder.decode("") + errorMessage);
                        }

                        listener.failedToReceiveAd(204);
                        return;
                    }
                }

                if (y.a())
                {
                    h.e(g, StringDecoder.decode("") + parameters.getThirdPartyAdPlacementId() + StringDecoder.decode("") + statusCode);
                }

                listener.failedToReceiveAd(statusCode);
            }
        });
    }
}
