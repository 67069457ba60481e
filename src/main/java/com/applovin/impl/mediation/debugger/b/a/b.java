/*
 * Parses one JSON object into two strings, an f built from a nested object, and two lists of e
 * read from two array keys by the same helper. Each array element is looked up in the shared map
 * by a string key, and unmatched elements are dropped. Any matched entry whose A() returns true
 * sets the flag f. That flag is written during construction, so f() covers both lists only after
 * the constructor returns.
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

public class b {
    public final String a;

    @Nullable
    public final String b;
    public final f c_3;
    public final List<e> d;
    public final List<e> e;
    /**
     * Starts false and is only ever set to true, so one qualifying entry in either list is enough
     * to set it.
     */
    public boolean f = false;

    public b(JSONObject jSONObject, Map<String, com.applovin.impl.mediation.debugger.b.c.b> map, MaxAdFormat maxAdFormat, o_2 sdk) {
        this.a = JsonUtils.getString(jSONObject, StringDecoder.decode(""), "");
        this.b = JsonUtils.getString(jSONObject, StringDecoder.decode(""), null);
        this.c_3 = a(jSONObject);
        // Both lists come from the same helper and differ only in the array key, so both are
        // filtered against the same map and tagged with the same format.
        this.d = a(StringDecoder.decode(""), jSONObject, map, maxAdFormat, sdk);
        this.e = a(StringDecoder.decode(""), jSONObject, map, maxAdFormat, sdk);
    }

    private f a(JSONObject jSONObject) {
        return new f(JsonUtils.getJSONObject(jSONObject, StringDecoder.decode("")));
    }

    // Entries without a matching map entry are skipped; flags this object when any matched entry reports A()
    private List<e> a(String str, JSONObject jSONObject, Map<String, com.applovin.impl.mediation.debugger.b.c.b> map, MaxAdFormat maxAdFormat, o_2 sdk) {
        ArrayList arrayList = new ArrayList();
        JSONArray jSONArray = JsonUtils.getJSONArray(jSONObject, str, new JSONArray());
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = JsonUtils.getJSONObject(jSONArray, i, null);
            if (jSONObject2 != null) {
                // A missing key string falls back to "", so such an element is kept only if the
                // map holds an entry under "".
                com.applovin.impl.mediation.debugger.b.c.b adUnitInfo = map.get(JsonUtils.getString(jSONObject2, StringDecoder.decode(""), ""));
                if (adUnitInfo != null) {
                    if (adUnitInfo.A()) {
                        this.f = true;
                    }
                    // The map entry is handed to each e, so entries from the same map key share
                    // one object.
                    arrayList.add(new e(jSONObject2, maxAdFormat, adUnitInfo, sdk));
                }
            }
        }
        return arrayList;
    }

    public List<e> d() {
        return this.d;
    }

    public List<e> e() {
        return this.e;
    }

    public f c() {
        return this.c_3;
    }

    public String a() {
        return this.a;
    }

    @Nullable
    public String b() {
        return this.b;
    }

    public boolean f() {
        return this.f;
    }
}
