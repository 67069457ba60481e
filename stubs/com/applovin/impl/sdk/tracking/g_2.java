// Stand-in for the SDK class com.applovin.impl.sdk.tracking.g_2 (only the members the callers use).
package com.applovin.impl.sdk.tracking;

public class g_2 {
    public org.json.JSONObject c() {
        return null;
    }

    public void b() {
    }
}
