/*
 * Parses one JSON entry into an optional d built from a nested object, a c built from two strings,
 * and a list of d built from an array. The c also receives whether the nested object was present.
 * c() is true exactly when that nested object existed, matching the boolean passed to c.
 */
package com.applovin.impl.mediation.debugger.b.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class e {

    public final d b;
    public final c a;

    @Nullable
    public final List<d> c_3;

    public e(JSONObject jSONObject, MaxAdFormat maxAdFormat, com.applovin.impl.mediation.debugger.b.c.b adUnitInfo, o_2 sdk) {
        JSONObject jSONObject2 = JsonUtils.getJSONObject(jSONObject, StringDecoder.decode(""), null);
        // When the nested object is missing, b stays null and the same absence reaches c as false,
        // so the two always agree.
        if (jSONObject2 != null) {
            this.b = new d(jSONObject2, sdk);
        } else {
            this.b = null;
        }
        this.a = new c(JsonUtils.getString(jSONObject, StringDecoder.decode(""), ""), JsonUtils.getString(jSONObject, StringDecoder.decode(""), ""), jSONObject2 != null, adUnitInfo);
        JSONArray jSONArray = JsonUtils.getJSONArray(jSONObject, StringDecoder.decode(""), new JSONArray());
        // The list is always created; it is empty when the key is absent. Non-object array
        // elements are skipped, so it can be shorter than the array.
        this.c_3 = new ArrayList(jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject3 = JsonUtils.getJSONObject(jSONArray, i, null);
            if (jSONObject3 != null) {
                this.c_3.add(new d(jSONObject3, sdk));
            }
        }
    }

    public c a() {
        return this.a;
    }

    @Nullable
    public d b() {
        return this.b;
    }

    public List<d> d() {
        return this.c_3;
    }

    /**
     * This is true only when the nested object was present at construction.
     */
    public boolean c() {
        return this.b != null;
    }
}
