// Stand-in for the SDK class com.applovin.impl.sdk.ad.c (only the members the callers use).
package com.applovin.impl.sdk.ad;

import org.json.JSONObject;

public class c {

    public c() {
    }

    public c(String adResponse, com.applovin.impl.sdk.o_2 sdk) {
    }

    public String token;
    public String format;
    public JSONObject json;

    public String a() {
        return token;
    }

    public String c() {
        return format;
    }

    public JSONObject d() {
        return json;
    }
}
