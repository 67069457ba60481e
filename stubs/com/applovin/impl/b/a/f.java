// Stand-in for the SDK class com.applovin.impl.b.a.f (only the members the callers use).
package com.applovin.impl.b.a;

import com.applovin.impl.sdk.o_2;
import org.json.JSONObject;

public class f {

    public enum a {
        b, c_3
    }

    public final JSONObject json;
    public final o_2 sdk;
    public a type = a.b;
    public d nextAction;
    public CharSequence title;

    public f(JSONObject json, o_2 sdk) {
        this.json = json;
        this.sdk = sdk;
    }

    public static f a(JSONObject json, o_2 sdk) {
        return new f(json, sdk);
    }

    public a b() {
        return type;
    }

    public d c() {
        return nextAction;
    }

    public CharSequence a() {
        return title;
    }
}
