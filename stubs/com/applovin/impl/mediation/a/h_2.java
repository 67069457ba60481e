// Stand-in for the SDK class com.applovin.impl.mediation.a.h_2 (only the members the callers use).
package com.applovin.impl.mediation.a;

public class h_2 {
    public final java.util.Map<String, Object> parameters;
    public final org.json.JSONObject networkObject;
    public final org.json.JSONObject settings;

    public h_2(java.util.Map<String, Object> parameters, org.json.JSONObject networkObject, org.json.JSONObject settings, com.applovin.impl.sdk.o_2 sdk) {
        this.parameters = parameters;
        this.networkObject = networkObject;
        this.settings = settings;
    }

    public boolean aj() {
        return false;
    }
}
