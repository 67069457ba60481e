/*
 * Builds and sends a settings request, then applies the response to the sdk's settings. run()
 * gathers query parameters, builds a JSON body from one of two parameter sources and optional
 * stored data, and may move the query parameters into that body. sendRequest then builds a request
 * and queues it through sdk.G(). On success the anonymous x subclass calls processResponse, which
 * goes to applySettings. That method writes values from the first element of a response array into
 * sdk.H(), calls i_2 helpers, may log a version notice, and ends with sdk.J().b(). On failure only
 * the status code is passed on, to i_2.a.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.c.b;
import com.applovin.impl.sdk.d.g_2;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.p;
import com.applovin.impl.sdk.q;
import com.applovin.impl.sdk.y;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.i_2;
import com.applovin.impl.sdk.utils.w;
import com.applovin.sdk.AppLovinSdk;
import text.StringDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchSettingsTask extends BaseTask {
    public FetchSettingsTask(o_2 sdk) {
        super(StringDecoder.decode(""), sdk);
    }

    /**
     * Called only from the success callback in sendRequest, and does nothing beyond passing the
     * response to applySettings.
     */
    public static void processResponse(FetchSettingsTask task, JSONObject response) {
        task.applySettings(response);
    }

    /**
     * The source is chosen by whether sdk.M() is non-null: if it is, its maps b() and e() are
     * used; otherwise sdk.K()'s d() and h() are used. Each map gets two w.a calls before it is
     * wrapped in a JSONObject under its own decoded key.
     */
    private void putParams(JSONObject payload) {
        Map<String, Object> devMap;
        Map<String, Object> extraInfoMap;

        if (sdk.M() != null) {
            q serverParamsObject = sdk.M();

            devMap = serverParamsObject.b();
            extraInfoMap = serverParamsObject.e();
        } else {
            p clientParamsObject = sdk.K();

            devMap = clientParamsObject.d();
            extraInfoMap = clientParamsObject.h();
        }

        w.a(StringDecoder.decode(""), StringDecoder.decode(""), devMap);
        w.a(StringDecoder.decode(""), StringDecoder.decode(""), devMap);
        JsonUtils.putObject(payload, StringDecoder.decode(""), new JSONObject(devMap));

        w.a(StringDecoder.decode(""), StringDecoder.decode(""), extraInfoMap);
        w.a(StringDecoder.decode(""), StringDecoder.decode(""), extraInfoMap);
        JsonUtils.putObject(payload, StringDecoder.decode(""), new JSONObject(extraInfoMap));
    }

    private void putAdditionalInfo(JSONObject payload) {
        // The stored data from sdk.J().c() is added only when setting eX is on. It goes through
        // putJSONObjectIfValid instead of a plain put.
        if (sdk.a(b.eX)) {
            final g_2 store = sdk.J();
            JsonUtils.putJSONObjectIfValid(payload, StringDecoder.decode(""), store.c());
        }
    }

    @Override
    public void run() {
        if ((y.a()))
            logger.c(taskName, StringDecoder.decode(""));

        // The query map is read before the body is built, so the merge below sees the same values
        // that would otherwise go to the request builder.
        Map<String, String> queryParams = i_2.e(sdk);
        JSONObject params = new JSONObject();
        putParams(params);
        putAdditionalInfo(params);

        // When either setting is on, the query parameters go into the body instead
        if (sdk.a(b.fR) || sdk.a(b.fL)) {
            JsonUtils.putAll(params, queryParams);
            // When either flag is set, sendRequest receives null here and the pairs travel only
            // inside params.
            queryParams = null;
        }

        sendRequest(queryParams, params);
    }

    private void applySettings(JSONObject response) {
        // Missing data falls back to defaults instead of throwing. For example, a response of {}
        // gives an empty array, then an empty object at index 0, so b.ad and b.ag become "" and
        // b.ah becomes 0L.
        JSONArray settings = JsonUtils.getJSONArray(response, StringDecoder.decode(""), new JSONArray());
        JSONObject adServiceURLsObj = JsonUtils.getJSONObject(settings, 0, new JSONObject());
        sdk.H().a(b.ad, JsonUtils.getString(adServiceURLsObj, StringDecoder.decode(""), ""));
        sdk.H().a(b.ag, JsonUtils.getString(adServiceURLsObj, StringDecoder.decode(""), ""));

        sdk.H().a(b.ah, Long.valueOf(JsonUtils.getLong(adServiceURLsObj, StringDecoder.decode(""), 0L)));

        i_2.e(adServiceURLsObj, sdk);
        i_2.f(adServiceURLsObj, sdk);

        String latestSdkVersion = JsonUtils.getString(adServiceURLsObj, StringDecoder.decode(""), "");
        // A notice is logged only when the server sends a valid version that differs from
        // AppLovinSdk.VERSION; if the string is equal or empty, nothing is logged. The built
        // message names the current and latest versions, but a server-supplied string replaces it
        // when its key exists.
        if ((StringUtils.isValidString(latestSdkVersion)) && (!AppLovinSdk.VERSION.equals(latestSdkVersion))) {
            String assetsNotification = new StringBuilder(StringDecoder.decode("")).append(AppLovinSdk.VERSION).append(StringDecoder.decode("")).append(latestSdkVersion).append(StringDecoder.decode("")).toString();
            if ((JsonUtils.valueExists(adServiceURLsObj, StringDecoder.decode(""))))
                assetsNotification = JsonUtils.getString(adServiceURLsObj, StringDecoder.decode(""), assetsNotification);

            y.h(StringDecoder.decode(""), assetsNotification);
        }

        // Runs after every setting above is written, whether or not the version notice was logged.
        sdk.J().b();
    }

    private void sendRequest(Map<String, String> queryParams, JSONObject payload) {
        // The builder gets URLs from i_2.a and i_2.b, the query map (which may be null), the body,
        // an empty JSONObject, and the integer settings dC and fJ. It is then built into a single
        // request.
        com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(sdk)
                .a(i_2.a(StringDecoder.decode(""), sdk))
                .c(i_2.b(StringDecoder.decode(""), sdk))
                .a(queryParams)
                .a(payload)
                .b(StringDecoder.decode(""))
                .f(sdk.a(b.fY).booleanValue()))
                .a((Object) new JSONObject())
                .a(sdk.a(b.dC).intValue())
                .a(com.applovin.impl.sdk.utils.r.a.a(sdk.a(b.fJ).intValue()))
                .a();

        x<JSONObject> requestTask = new x<JSONObject>(request, sdk) {
            @Override
            public void a(JSONObject response, int statusCode) {
                processResponse(FetchSettingsTask.this, response);
            }

            @Override
            public void a(int statusCode, String error, JSONObject errorResponse) {
                i_2.a(statusCode, sdk);
            }
        };

        // Settings bj and bk are set on the task before it is queued through sdk.G().
        requestTask.a(b.bj);
        requestTask.b(b.bk);
        sdk.G().a(requestTask);
    }
}
