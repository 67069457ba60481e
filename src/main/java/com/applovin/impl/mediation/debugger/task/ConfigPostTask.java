/*
 * Builds one network request and queues it, passing its success or failure unchanged to the
 * caller's callback. run first builds the parameter map and the JSON body. Two settings then
 * decide whether the parameters travel as query parameters or are merged into the body. run
 * assembles the request with primary and fallback URLs and values read from settings, wraps it in
 * an x task and hands that to f_3.G(). buildRequestBody and buildHeaders each pick their data
 * source by whether f_3.M() is null.
 */
package com.applovin.impl.mediation.debugger.task;

import com.applovin.impl.b.a_2;
import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.r;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public class ConfigPostTask extends d {
    /**
     * Receives the response with its status code on success, or the status code, error text and
     * response on failure.
     */
    public final com.applovin.impl.sdk.network.b.d<JSONObject> callback;

    public ConfigPostTask(final com.applovin.impl.sdk.network.b.d<JSONObject> callback, o_2 appSdk) {
        super(StringDecoder.decode(""), appSdk, true);
        this.callback = callback;
    }

    private JSONObject buildRequestBody() {
        JSONObject requestBody = new JSONObject();

        JsonUtils.putJsonArrayIfValid(requestBody, StringDecoder.decode(""), com.applovin.impl.mediation.d.c.a(f_3));

        com.applovin.impl.sdk.utils.d.a deviceInfo;
        // The device info source is f_3.L().d() when f_3.M() is non-null, otherwise f_3.K().l();
        // both branches feed the same two fields below.
        if (f_3.M() != null) {
            deviceInfo = f_3.L().d();
        } else {
            deviceInfo = f_3.K().l();
        }
        JsonUtils.putStringIfValid(requestBody, StringDecoder.decode(""), deviceInfo.c().a());

        // The deviceInfo.b() value is added only when setting em is true and this flag is not
        // Boolean.TRUE; a null flag counts as not true, so the value is still included.
        Boolean isTrackingUntouched = a_2.a().a(f());
        if (f_3.a(com.applovin.impl.sdk.c.b.em).booleanValue() && !Boolean.TRUE.equals(isTrackingUntouched)) {
            JsonUtils.putStringIfValid(requestBody, StringDecoder.decode(""), deviceInfo.b());
        }

        return requestBody;
    }

    @Override
    public void run() {
        Map<String, String> headers = buildHeaders();
        JSONObject requestBodyObject = buildRequestBody();

        // With either setting on, the parameters go into the body instead of the query
        Map<String, String> queryParams;
        // Parameters go in the query only when both fO and fL are false; otherwise queryParams
        // stays null and every header entry is copied into the body with putAll, so the same keys
        // never appear in both places.
        if (!f_3.a(com.applovin.impl.sdk.c.b.fO).booleanValue() && !f_3.a(com.applovin.impl.sdk.c.b.fL).booleanValue()) {
            queryParams = headers;
        } else {
            queryParams = null;
            JsonUtils.putAll(requestBodyObject, headers);
        }

        // Besides the two URLs, the builder receives the chosen query map, the body, an empty
        // JSONObject and two integer settings read from f_3 (g and fE).
        final com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(f_3)
                .b(StringDecoder.decode(""))
                .a(com.applovin.impl.mediation.d.b.c(f_3))
                .c(com.applovin.impl.mediation.d.b.d(f_3))
                .a(queryParams)
                .a(requestBodyObject))
                .a((Object) new JSONObject())
                .b(f_3.a(com.applovin.impl.sdk.c.a.g).intValue())
                .a(r.a.a(f_3.a(com.applovin.impl.sdk.c.b.fE).intValue()))
                .a();

        // Both overrides forward their arguments unchanged, so all handling of status codes and
        // errors is left to the callback.
        x<JSONObject> requestTask = new x<JSONObject>(request, f_3, g()) {
            @Override
            public void a(JSONObject response, int statusCode) {
                callback.a(response, statusCode);
            }

            @Override
            public void a(int statusCode, String error, JSONObject response) {
                callback.a(statusCode, error, response);
            }
        };

        requestTask.a(com.applovin.impl.sdk.c.a.c_4);
        requestTask.b(com.applovin.impl.sdk.c.a.d);

        f_3.G().a(requestTask);
    }

    /**
     * Each value goes through String.valueOf, so a key missing from sdkInfo or mediationInfo
     * yields the text "null" instead of being left out. The package version entry is added only
     * when setting fx is false.
     */
    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put(StringDecoder.decode(""), AppLovinSdk.VERSION);
        if (!f_3.a(com.applovin.impl.sdk.c.b.fx).booleanValue()) {
            String pkgVersion = f_3.ax();
            headers.put(StringDecoder.decode(""), pkgVersion);
        }

        Map<String, Object> sdkInfo;
        Map<String, Object> mediationInfo;

        // The same M() null check as in buildRequestBody picks the source maps, keeping headers
        // and body drawn from one source.
        if (f_3.M() != null) {
            sdkInfo = f_3.M().e();
            mediationInfo = f_3.M().g();
        } else {
            sdkInfo = f_3.K().h();
            mediationInfo = f_3.K().b();
        }

        headers.put(StringDecoder.decode(""), String.valueOf(sdkInfo.get(StringDecoder.decode(""))));
        headers.put(StringDecoder.decode(""), String.valueOf(sdkInfo.get(StringDecoder.decode(""))));
        headers.put(StringDecoder.decode(""), String.valueOf(mediationInfo.get(StringDecoder.decode(""))));
        headers.put(StringDecoder.decode(""), String.valueOf(mediationInfo.get(StringDecoder.decode(""))));

        return headers;
    }
}
