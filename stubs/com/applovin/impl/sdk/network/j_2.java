// Stand-in for the SDK class com.applovin.impl.sdk.network.j_2 (only the members the callers use).
package com.applovin.impl.sdk.network;

public class j_2 {
    public static class a {
        public String url;
        public boolean encodingEnabled;

        public a c(String url) {
            this.url = url;
            return this;
        }

        public a a(boolean encodingEnabled) {
            this.encodingEnabled = encodingEnabled;
            return this;
        }

        public j_2 a() {
            return new j_2(this);
        }
    }

    public final String url;

    public j_2(a builder) {
        this.url = builder.url;
    }

    public static a p() {
        return new a();
    }
}
