// Stand-in for the SDK class com.applovin.impl.c.a (only the members the callers use).
package com.applovin.impl.c;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.omsdk.OmSessionBase;
import com.applovin.sdk.AppLovinAdType;
import java.util.Set;
import org.json.JSONObject;

public class a extends com.applovin.impl.sdk.ad.e {

    public static class a_2 {
        public o_2 sdk;
        public JSONObject adObject;
        public JSONObject fullResponse;
        public com.applovin.impl.sdk.ad.b source;
        public long createdAtMillis;
        public String title;
        public String description;
        public j_2 system;
        public n_2 videoClicks;
        public d mediaFiles;
        public c companionAds;
        public Set<k_2> impressionTrackers;
        public Set<k_2> errorTrackers;

        public a_2 a(o_2 sdk) {
            this.sdk = sdk;
            return this;
        }

        public a_2 a(JSONObject adObject) {
            this.adObject = adObject;
            return this;
        }

        public a_2 b(JSONObject fullResponse) {
            this.fullResponse = fullResponse;
            return this;
        }

        public a_2 a(com.applovin.impl.sdk.ad.b source) {
            this.source = source;
            return this;
        }

        public a_2 a(long createdAtMillis) {
            this.createdAtMillis = createdAtMillis;
            return this;
        }

        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        public a_2 b(String description) {
            this.description = description;
            return this;
        }

        public a_2 a(j_2 system) {
            this.system = system;
            return this;
        }

        public a_2 a(n_2 videoClicks) {
            this.videoClicks = videoClicks;
            return this;
        }

        public a_2 a(d mediaFiles) {
            this.mediaFiles = mediaFiles;
            return this;
        }

        public a_2 a(c companionAds) {
            this.companionAds = companionAds;
            return this;
        }

        public a_2 a(Set<k_2> impressionTrackers) {
            this.impressionTrackers = impressionTrackers;
            return this;
        }

        public a_2 b(Set<k_2> errorTrackers) {
            this.errorTrackers = errorTrackers;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }

    public final a_2 builder;
    public final OmSessionBase omSession = new OmSessionBase();
    public AppLovinAdType type = AppLovinAdType.REGULAR;

    public a(a_2 builder) {
        this.builder = builder;
    }

    public OmSessionBase g() {
        return omSession;
    }

    public AppLovinAdType getType() {
        return type;
    }
}
