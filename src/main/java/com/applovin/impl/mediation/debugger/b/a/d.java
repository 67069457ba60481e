/*
 * Holds two strings read from one JSON object. a falls back to "" when its key is absent, whereas
 * b falls back to null, so callers of b() must check.
 */
package com.applovin.impl.mediation.debugger.b.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

import text.StringDecoder;

public class d {

    @Nullable
    public final String b;
    public final String a;

    public d(JSONObject jSONObject, o_2 sdk) {
        this.a = JsonUtils.getString(jSONObject, StringDecoder.decode(""), "");
        this.b = JsonUtils.getString(jSONObject, StringDecoder.decode(""), null);
    }

    public String a() {
        return this.a;
    }

    @Nullable
    public String b() {
        return this.b;
    }
}
