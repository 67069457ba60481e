// Stand-in for the SDK class com.applovin.impl.sdk.ad.a (only the members the callers use).
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import org.json.JSONObject;

public class a extends e {
    public final JSONObject adObject;
    public String html;
    public Uri videoUri;
    public boolean htmlResourcesCached;
    public float videoDurationSeconds;

    public a(JSONObject adObject, JSONObject fullResponse, b source, com.applovin.impl.sdk.o_2 sdk) {
        this.adObject = adObject;
    }

    public boolean f() {
        return false;
    }

    public String b() {
        return html;
    }

    public void a(String html) {
        this.html = html;
    }

    public void a(boolean cached) {
        htmlResourcesCached = cached;
    }

    public float l() {
        return videoDurationSeconds;
    }

    public String i() {
        return null;
    }

    public String e() {
        return null;
    }

    public void g() {
    }

    public void a(Uri videoUri) {
        this.videoUri = videoUri;
    }
}
