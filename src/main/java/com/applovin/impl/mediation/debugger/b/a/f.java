/*
 * Copies six values from one JSON object. a and b fall back to decoded default strings, while c_3,
 * d and the two string lists fall back to null when their keys are absent. Only the fields marked
 * @Nullable are given null defaults.
 */
package com.applovin.impl.mediation.debugger.b.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

import text.StringDecoder;

public class f {

    @Nullable
    public final List<String> e;
    public final String a;
    public final String b;

    @Nullable
    public final List<String> f;

    @Nullable
    public final String c_3;

    @Nullable
    public final String d;

    public f(JSONObject jSONObject) {
        this.a = JsonUtils.getString(jSONObject, StringDecoder.decode(""), StringDecoder.decode(""));
        this.b = JsonUtils.getString(jSONObject, StringDecoder.decode(""), StringDecoder.decode(""));
        this.c_3 = JsonUtils.getString(jSONObject, StringDecoder.decode(""), null);
        this.d = JsonUtils.getString(jSONObject, StringDecoder.decode(""), null);
        // getList gets null as its default, so an absent key yields null rather than an empty
        // list. Callers of e() and f() must handle null.
        this.e = JsonUtils.getList(jSONObject, StringDecoder.decode(""), null);
        this.f = JsonUtils.getList(jSONObject, StringDecoder.decode(""), null);
    }

    public String b() {
        return this.b;
    }

    @Nullable
    public String c() {
        return this.c_3;
    }

    @Nullable
    public String d() {
        return this.d;
    }

    @Nullable
    public List<String> e() {
        return this.e;
    }

    public String a() {
        return this.a;
    }

    @Nullable
    public List<String> f() {
        return this.f;
    }
}
