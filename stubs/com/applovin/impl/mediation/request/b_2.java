// Stand-in for the SDK class com.applovin.impl.mediation.request.b_2 (only the members the callers use).
package com.applovin.impl.mediation.request;

public class b_2 {
    public static class a {
        public static a a() {
            return new a();
        }

        public a a(org.json.JSONObject extraParameters) {
            return this;
        }

        public a b(org.json.JSONObject adInfo) {
            return this;
        }

        public a c(String value) {
            return this;
        }

        public a d(String value) {
            return this;
        }
    }

    public final String b;
    public final android.content.Context c_3;
    public final com.applovin.impl.sdk.o_2 a_4;

    public b_2(String tag, com.applovin.impl.sdk.o_2 sdk) {
        this.b = tag;
        this.a_4 = sdk;
        this.c_3 = com.applovin.impl.sdk.o_2.au();
    }

    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public com.applovin.impl.sdk.network.c a(String endpoint, String requestId, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, com.applovin.mediation.MaxAdFormat adFormat, a parameterBundle, java.util.Map<String, String> extras, boolean post, com.applovin.impl.sdk.o_2 sdk) {
        return null;
    }
}
