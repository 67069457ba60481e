// Stand-in for the SDK class com.applovin.impl.sdk.ad.c (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class c {
    public org.json.JSONObject d() {
        return null;
    }
}
