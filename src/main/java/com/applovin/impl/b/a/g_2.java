/*
 * A d built from JSON that adds an event name, read from its own object, and a parameter map set
 * from outside. i_2$2 fills the map after the terms dialog and later passes the name and map to
 * trackEvent.
 */
package com.applovin.impl.b.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public class g_2
        extends d {

    /**
     * Null until a(params) is called. The map passed in is stored as is, so a later put into it by
     * i_2$2 changes this same map.
     */
    public Map<String, String> c_3;

    public g_2(
            @NonNull final JSONObject json,
            @NonNull final o_2 sdk) {
        super(json, sdk);
    }

    public void a(@NonNull final Map<String, String> params) {
        this.c_3 = params;
    }

    public String e() {
        return JsonUtils.getString(
                b,
                StringDecoder.decode(""),
                null
        );
    }

    public Map<String, String> f() {
        return c_3;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                a() +
                StringDecoder.decode("") +
                b() +
                StringDecoder.decode("") +
                c() +
                StringDecoder.decode("") +
                e() +
                StringDecoder.decode("");
    }
}
