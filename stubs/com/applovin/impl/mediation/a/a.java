// Stand-in for the SDK class com.applovin.impl.mediation.a.a (only the members the callers use).
package com.applovin.impl.mediation.a;

public class a implements com.applovin.mediation.MaxAd {
    public final int generation;
    public final java.util.Map<String, Object> parameters;
    public final org.json.JSONObject adObject;
    public final org.json.JSONObject fullResponse;
    public final com.applovin.impl.mediation.g_2 adapter;
    public final com.applovin.impl.sdk.o_2 sdk;
    public final com.applovin.impl.mediation.g_2 a_5;
    public final long createdAtMillis = android.os.SystemClock.elapsedRealtime();
    public com.applovin.mediation.MaxAdFormat format;

    public a(int generation, java.util.Map<String, Object> parameters, org.json.JSONObject adObject,
             org.json.JSONObject fullResponse, com.applovin.impl.mediation.g_2 adapter, com.applovin.impl.sdk.o_2 sdk) {
        this.generation = generation;
        this.parameters = parameters;
        this.adObject = adObject;
        this.fullResponse = fullResponse;
        this.adapter = adapter;
        this.a_5 = adapter;
        this.sdk = sdk;
    }

    /**
     * The public MaxAd contract has getFormat give the ad's format, but this stub only returns the
     * format field, which the constructor never sets, so it stays null unless a caller assigns it.
     */
    public com.applovin.mediation.MaxAdFormat getFormat() {
        return format;
    }

    public int getLocalInt(String key, int defaultValue) {
        return com.applovin.impl.sdk.utils.JsonUtils.getInt(adObject, key, defaultValue);
    }

    public float getLocalFloat(String key, float defaultValue) {
        return com.applovin.impl.sdk.utils.JsonUtils.getFloat(adObject, key, defaultValue);
    }

    public long getLocalLong(String key, long defaultValue) {
        return com.applovin.impl.sdk.utils.JsonUtils.getLong(adObject, key, defaultValue);
    }

    public static com.applovin.impl.mediation.a.a a(int generation, java.util.Map<String, Object> parameters, org.json.JSONObject adObject, org.json.JSONObject fullResponse, com.applovin.impl.sdk.o_2 sdk) {
        return new a(generation, parameters, adObject, fullResponse, null, sdk);
    }

    public <R> R ac() {
        return null;
    }

    public boolean q() {
        return false;
    }

    public String ab() {
        return null;
    }

    public Object o() {
        return null;
    }

    public <R> R shouldCancelHtmlCachingIfShown() {
        return null;
    }

    public <R> R aR() {
        return null;
    }

    public <R> R K() {
        return null;
    }

    public <R> R hasShown() {
        return null;
    }

    public <R> R d() {
        return null;
    }

    public <R> R b(android.net.Uri p0) {
        return null;
    }

    public String adNetworkName;

    public String ad() {
        return adNetworkName;
    }

    public String j() {
        return null;
    }

    public int H() {
        return generation;
    }

    public java.util.Map<String, Object> getExtraParameters2() {
        return parameters;
    }

    public org.json.JSONObject getLocalParameters() {
        return adObject;
    }

    public org.json.JSONObject getServerParameters() {
        return fullResponse;
    }

    public long getServerLong(String key, long defaultValue) {
        return com.applovin.impl.sdk.utils.JsonUtils.getLong(fullResponse, key, defaultValue);
    }

    public boolean getLocalBoolean(String key, Boolean defaultValue) {
        return com.applovin.impl.sdk.utils.JsonUtils.getBoolean(adObject, key, defaultValue);
    }

    public android.os.Bundle getExtraBundle() {
        return new android.os.Bundle();
    }

    public long C() {
        return createdAtMillis;
    }

    public long U() {
        return 0L;
    }

    public void V() {
    }

    public a a(com.applovin.impl.mediation.g_2 mediationAdapter) {
        return this;
    }

    /**
     * The public MaxAd contract has getNativeAd give the native ad for native-format ads, but this
     * stub always returns null whatever the format.
     */
    public com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }

    public com.applovin.impl.mediation.MaxAdWaterfallInfoImpl waterfall;

    public void a(com.applovin.impl.mediation.MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    public String p() {
        return fullResponse != null ? fullResponse.toString() : null;
    }
}
