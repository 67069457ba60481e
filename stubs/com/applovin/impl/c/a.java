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
        public com.applovin.impl.c.c companionAds;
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

        public a_2 a(com.applovin.impl.c.c companionAds) {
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

    public enum b {
        a, b_2
    }

    public enum c {
        a, b, d, e, f, g, h
    }

    public static class OverlayImage {
        public android.net.Uri imageUri;
        public android.net.Uri clickUri;

        public android.net.Uri a() {
            return imageUri;
        }

        public android.net.Uri b() {
            return clickUri;
        }
    }

    public final a_2 builder;
    public com.applovin.impl.tracking.n_2 vastAdData;
    public com.applovin.impl.c.o_2 companionResource;
    public android.net.Uri htmlSourceUri;
    public String htmlSource;
    public boolean videoCachingRequired;
    public boolean companionCachingRequired;
    public boolean cacheToDisk;
    public boolean companionFirstCached;
    public b cachePriority = b.a;
    public boolean videoCached;
    public final OmSessionBase omSession = new OmSessionBase();
    public OverlayImage overlayImage;
    public final java.util.Map<c, java.util.Map<String, Set<k_2>>> trackers = new java.util.HashMap<>();
    public AppLovinAdType type = AppLovinAdType.REGULAR;

    public a(a_2 builder) {
        this.builder = builder;
    }

    public boolean bb() {
        return videoCachingRequired;
    }

    public boolean bc() {
        return companionCachingRequired;
    }

    public d aV() {
        return builder.mediaFiles;
    }

    public com.applovin.impl.tracking.n_2 aT() {
        return vastAdData;
    }

    public com.applovin.impl.c.o_2 aU() {
        return companionResource;
    }

    public android.net.Uri ba() {
        return htmlSourceUri;
    }

    public String aZ() {
        return htmlSource;
    }

    public void a(String html) {
        htmlSource = html;
    }

    public void a(boolean cached) {
        videoCached = cached;
    }

    public boolean f() {
        return cacheToDisk;
    }

    public boolean m() {
        return companionFirstCached;
    }

    public b l() {
        return cachePriority;
    }

    public void b() {
    }

    public boolean aX() {
        return overlayImage != null && overlayImage.a() != null;
    }

    public OverlayImage aW() {
        return overlayImage;
    }

    public Set<k_2> a(c event, String value) {
        java.util.Map<String, Set<k_2>> byValue = trackers.get(event);
        Set<k_2> found = byValue != null ? byValue.get(value) : null;
        return found != null ? found : new java.util.HashSet<k_2>();
    }

    public Set<k_2> a(c event, String[] values) {
        Set<k_2> found = new java.util.HashSet<k_2>();
        for (String value : values) {
            found.addAll(a(event, value));
        }
        return found;
    }

    public OmSessionBase g() {
        return omSession;
    }

    public AppLovinAdType getType() {
        return type;
    }
}
