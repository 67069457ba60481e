// Stand-in for the SDK class com.applovin.impl.b.a.d (only the members the callers use).
package com.applovin.impl.b.a;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import org.json.JSONObject;

public class d {

    public enum a {
        a, b, c_3, d, e
    }

    public final JSONObject b;
    public final o_2 a_4;
    public a type = a.a;
    public String identifier;
    public String nextActionId;
    public boolean hasNext;

    public d(JSONObject json, o_2 sdk) {
        this.b = json;
        this.a_4 = sdk;
    }

    public static d a(JSONObject json, o_2 sdk) {
        return new d(json, sdk);
    }

    public String a() {
        return identifier;
    }

    public a b() {
        return type;
    }

    public boolean c() {
        return hasNext;
    }

    public String d() {
        return nextActionId;
    }

    public String a(String key) {
        return JsonUtils.getString(b, key, null);
    }
}
