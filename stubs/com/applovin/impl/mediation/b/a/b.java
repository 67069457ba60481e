// Stand-in for the SDK class com.applovin.impl.mediation.b.a.b (only the members the callers use).
package com.applovin.impl.mediation.b.a;

public class b extends com.applovin.impl.sdk.e.d {
    public b(org.json.JSONObject response, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, com.applovin.mediation.MaxAdFormat adFormat, String requestId, com.applovin.sdk.AppLovinAdLoadListener listener, com.applovin.impl.sdk.o_2 sdk) {
        super("", sdk);
    }

    @Override
    public void run() {
    }
}
