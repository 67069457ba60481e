// Stand-in for the SDK class com.applovin.impl.sdk.e.s (only the members the callers use).
package com.applovin.impl.sdk.e;

public class s {
    public s(org.json.JSONObject p0, Object p1, Object p2, com.applovin.sdk.AppLovinAdLoadListener p3, Object p4) {
    }
}
