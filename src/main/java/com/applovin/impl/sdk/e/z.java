/*
 * An abstract task that asks its subclass for request info and posts it as JSON. If b() returns
 * null, run() logs and calls c() and nothing is sent. Otherwise it builds the payload from i() and
 * posts it through the inherited a(JSONObject, callback). The callback sends the response body to
 * b(JSONObject) and the error code to a(int).
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import text.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public abstract class z extends ab {
    public abstract void c();

    public abstract void b(JSONObject response);

    public abstract com.applovin.impl.sdk.b.c b();

    public z(String name, com.applovin.impl.sdk.o_2 sdk) {
        super(name, sdk);
    }

    @Override
    public int h() {
        // Reads its value from setting bM through f_3 each time, so changing the setting affects
        // later calls.
        return f_3.a(com.applovin.impl.sdk.c.b.bM).intValue();
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.b.c requestInfo = b();
        if (requestInfo != null) {
            if (com.applovin.impl.sdk.y.a()) {
                this.h.b(this.g, StringDecoder.decode("") + requestInfo + StringDecoder.decode(""));
            }
            // The response code is dropped on success, and only the error code reaches a(int) on
            // failure.
            a(a(requestInfo), new com.applovin.impl.sdk.network.b.d<JSONObject>() {
                @Override
                public void a(JSONObject response, int responseCode) {
                    z.this.b(response);
                }

                @Override
                public void a(int errorCode, String message, JSONObject response) {
                    z.this.a(errorCode);
                }
            });
            return;
        }
        if (com.applovin.impl.sdk.y.a()) {
            this.h.e(this.g, StringDecoder.decode(""));
        }
        c();
    }

    /**
     * Starts from i() and adds the info's b() string; the a() map is nested as an object only when
     * it is not null, so a null map leaves that key out.
     */
    private JSONObject a(com.applovin.impl.sdk.b.c requestParams) {
        JSONObject payload = i();
        JsonUtils.putString(payload, StringDecoder.decode(""), requestParams.b());
        Map<String, String> params = requestParams.a();
        if (params != null) {
            JsonUtils.putJSONObject(payload, StringDecoder.decode(""), new JSONObject(params));
        }
        return payload;
    }
}
