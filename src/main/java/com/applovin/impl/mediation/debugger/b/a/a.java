/*
 * Builds a record from one JSON object: two strings, an ad format and a list of b children. Each
 * child is parsed with the same map, format and sdk handle passed down to it. The first child, if
 * there is one, is also kept as d. When the format is null, c() supplies a decoded fallback label.
 * Instances order by b without regard to case, so sorting them goes through compareTo.
 */
package com.applovin.impl.mediation.debugger.b.a;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class a implements Comparable {
    public final List<b> e;
    public final String a;
    public final String b;
    public final b d;
    public final MaxAdFormat c_3;

    public a(JSONObject jSONObject, Map<String, com.applovin.impl.mediation.debugger.b.c.b> map, o_2 sdk) {
        this.a = JsonUtils.getString(jSONObject, StringDecoder.decode(""), "");
        this.b = JsonUtils.getString(jSONObject, StringDecoder.decode(""), "");
        // formatFromString receives null when the key is absent, and its result is stored as-is,
        // so it may be null; d() and c() allow for this.
        this.c_3 = MaxAdFormat.formatFromString(JsonUtils.getString(jSONObject, StringDecoder.decode(""), null));
        JSONArray jSONArray = JsonUtils.getJSONArray(jSONObject, StringDecoder.decode(""), new JSONArray());
        // The capacity is the array length, but non-object elements are skipped, so the list can
        // end up shorter.
        this.e = new ArrayList(jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = JsonUtils.getJSONObject(jSONArray, i, null);
            if (jSONObject2 != null) {
                this.e.add(new b(jSONObject2, map, this.c_3, sdk));
            }
        }
        // d is null when the array is missing, empty or holds no objects, so callers of e() must
        // check for null.
        this.d = this.e.isEmpty() ? null : this.e.get(0);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast is unchecked, so comparing with anything other than an a throws
        // ClassCastException.
        return a((a) obj);
    }

    public String g() {
        return StringDecoder.decode("") + this.b + StringDecoder.decode("") + StringDecoder.decode("") + this.a + StringDecoder.decode("") + c();
    }

    public int a(a other) {
        // The comparison ignores case, so values such as "Banner" and "banner" give 0 and keep
        // their relative order in a stable sort.
        return this.b.compareToIgnoreCase(other.b);
    }

    @Nullable
    public MaxAdFormat d() {
        return this.c_3;
    }

    public String c() {
        MaxAdFormat maxAdFormat = this.c_3;
        return maxAdFormat != null ? maxAdFormat.getLabel() : StringDecoder.decode("");
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    @Nullable
    public b e() {
        return this.d;
    }

    public List<b> f() {
        return this.e;
    }
}
