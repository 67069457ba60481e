/*
 * Assembles the JSON body of a mediation request and hands it to a chained network request
 * builder. buildRequest() is the entry point: it picks one info map from the sdk, then calls one
 * private builder per section, and each builder returns a fresh JSONObject or JSONArray that is
 * attached to the body under its own decoded key. An optional ParameterBundle supplies extra JSON
 * for those sections through null-safe static getters, so a null bundle is accepted. App label,
 * package name and version are computed once and kept in the static cachedAppInfo, which all
 * instances share. getConsentFlag(), buildConsentInfo() and buildUserData() are public helpers
 * that buildRequest() does not call.
 */
package com.applovin.impl.mediation.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.prefs.e;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.i_2;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class BaseRequestBuilder
{
    public final String logTag;
    public final o_2 sdk;
    /**
     * Static and unguarded: it is set on the first getAppInfo() call and returned by every later
     * call, whatever Context is passed.
     */
    public static JSONObject cachedAppInfo;
    public final SharedPreferences preferences;

    public BaseRequestBuilder(String tag, o_2 sdk) {
        this.logTag = tag;
        this.sdk = sdk;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(o_2.au());
    }

    /**
     * Every sdk lookup here uses the sdk parameter, not the sdk field, so the two may be different
     * objects. Sections are attached through the JsonUtils
     * putJSONObjectIfValid/putJsonArrayIfValid helpers, so each section goes into the body only
     * when that helper accepts the builder's result.
     */
    public com.applovin.impl.sdk.network.c buildRequest(
            String endpoint,
            String identifier,
            MaxAdapterResponseParameters maxAdapterResponseParameters,
            MaxAdFormat maxAdFormat,
            @Nullable ParameterBundle parameterBundle,
            Map<String, String> map,
            boolean flag,
            o_2 sdk)
    {
        sdk.F();
        // The identifier is logged only when y.a() returns true; otherwise the string
        // concatenation is skipped.
        if (y.a()) {
            sdk.F().b(this.logTag, StringDecoder.decode("") + identifier);
        }
        Bundle customParameters = maxAdapterResponseParameters.getCustomParameters();
        Context context = o_2.au();
        Map<String, Object> infoMap;
        // The same map feeds buildMediationInfo and buildDimensions, so both read from whichever
        // source is chosen here.
        if (sdk.M() != null) {
            infoMap = sdk.M().b();
        } else {
            infoMap = sdk.K().a(false);
        }

        JSONObject parameterJSONObject = new JSONObject();

        JsonUtils.putString(parameterJSONObject, StringDecoder.decode(""), identifier);
        JsonUtils.putBoolean(parameterJSONObject, StringDecoder.decode(""), maxAdapterResponseParameters.isTesting());
        JsonUtils.putJsonArrayIfValid(parameterJSONObject, StringDecoder.decode(""), buildAdFormats(customParameters, maxAdFormat, ParameterBundle.getAdFormatInfo(parameterBundle)));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), buildCustomParameters(customParameters, ParameterBundle.getCustomInfo(parameterBundle), context));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), buildMediationInfo(ParameterBundle.getMediationInfo(parameterBundle), infoMap, sdk));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), buildOptionalInfo(ParameterBundle.getDimensionInfo(parameterBundle)));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), wrapInObject(ParameterBundle.getWrappedInfo(parameterBundle)));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), buildPrivacyInfo(ParameterBundle.getPrivacyInfo(parameterBundle), context));
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), buildDimensions(infoMap));
        // The bundle's extraParameters object is attached as is, without passing through a private
        // builder.
        JsonUtils.putJSONObjectIfValid(parameterJSONObject, StringDecoder.decode(""), ParameterBundle.getExtraParameters(parameterBundle));

        // The endpoint, the caller's map, the assembled body, an empty JSONObject and flag are fed
        // into the chained builder calls, and the final a() call gives the returned request.
        return ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(sdk).a(endpoint).b(StringDecoder.decode("")).b(map).a(parameterJSONObject)).a((Object) new JSONObject()).d(false).f(flag).a();
    }

    /**
     * Returns null when the preference key is absent. Otherwise it tries the stored value as a
     * string, then an int, a long and finally a Boolean, stopping at the first read that yields a
     * usable value. It reads the default preferences afresh rather than using the preferences
     * field.
     */
    public Boolean getConsentFlag() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(o_2.au());
        String name = com.applovin.impl.sdk.c.d.y.a();
        if (!defaultSharedPreferences.contains(name)) {
            return null;
        }
        String stringValue = e.a(name, "", String.class, defaultSharedPreferences, false);
        // fallback is always false, so each "? true : fallback" below reduces to the condition
        // before it.
        boolean fallback = false;

        // The stored flag may have been written as a string, an int, a long or a boolean.
        if (StringUtils.isValidString(stringValue)) {
            // A valid string gives true only when it equals the first decoded literal exactly, or
            // the second ignoring case. Any other valid string gives false, and the numeric reads
            // are skipped.
            return stringValue.equals(StringDecoder.decode("")) || stringValue.equalsIgnoreCase(StringDecoder.decode("")) ? true : fallback;
        }

        // Integer.MAX_VALUE is passed in as the default and treated as "no int value". Example: a
        // stored 1 returns true, while 0 or -3 returns false. A stored value of exactly
        // Integer.MAX_VALUE matches the sentinel and falls through to the long read.
        Integer intValue = e.a(name, Integer.MAX_VALUE, Integer.class, defaultSharedPreferences, false);
        if (intValue != null && intValue != Integer.MAX_VALUE) {
            return intValue > 0 ? true : fallback;
        }

        // Same sentinel scheme with Long.MAX_VALUE; a positive long gives true, and zero or a
        // negative long gives false.
        Long longValue = e.a(name, Long.MAX_VALUE, Long.class, defaultSharedPreferences, false);
        if (longValue != null && longValue != Long.MAX_VALUE) {
            return longValue > 0L ? true : fallback;
        }

        // Last resort, with Boolean.FALSE passed in as the default value.
        return e.a(name, Boolean.FALSE, Boolean.class, defaultSharedPreferences, false);
    }

    /**
     * Returns an empty object unless getConsentFlag() yields Boolean.TRUE; a null or false flag
     * adds nothing.
     */
    public JSONObject buildConsentInfo() {
        JSONObject jsonObject = new JSONObject();
        Boolean consentFlag = getConsentFlag();

        if (consentFlag != null && consentFlag) {
            Boolean consentString = com.applovin.impl.b.a_2.b().a(o_2.au());

            JsonUtils.putBoolean(jsonObject, StringDecoder.decode("") , consentString);

            // The source of the second value depends on whether sdk.M() is null, the same test
            // buildRequest() uses to pick its info map. In the fallback branch, String.valueOf
            // turns a missing map entry into the text "null".
            String value;
            if (this.sdk.M() != null) {
                value = this.sdk.L().C().a();
            } else {
                value = String.valueOf(this.sdk.K().h().get(StringDecoder.decode("")));
            }
            JsonUtils.putString(jsonObject, StringDecoder.decode(""), value);
        }
        return jsonObject;
    }

    /**
     * Always returns a one-element array holding a single format object. A double from the bundle
     * (0.0 when absent) is added first. Only ad-view formats get a nested object holding width,
     * height and a fixed list of three type codes.
     */
    private JSONArray buildAdFormats(Bundle bundle, MaxAdFormat maxAdFormat, @Nullable JSONObject adFormatInfo) {
        JSONArray jsonArray = new JSONArray();
        JSONObject regularJSONObject = new JSONObject();
        JsonUtils.putDouble(regularJSONObject, StringDecoder.decode(""), bundle.getDouble(StringDecoder.decode(""), 0.0d));
        if (maxAdFormat.isAdViewAd()) {
            JSONObject regularJSONObject2 = new JSONObject();
            // Bundle values override the size; when a key is absent, getInt falls back to the
            // format's own width or height.
            JsonUtils.putInt(regularJSONObject2, StringDecoder.decode(""), bundle.getInt(StringDecoder.decode(""), maxAdFormat.getSize().getWidth()));
            JsonUtils.putInt(regularJSONObject2, StringDecoder.decode(""), bundle.getInt(StringDecoder.decode(""), maxAdFormat.getSize().getHeight()));

            JSONArray supportedTypesArray = new JSONArray();
            supportedTypesArray.put(3);
            supportedTypesArray.put(5);
            supportedTypesArray.put(6);
            JsonUtils.putJsonArray(regularJSONObject2, StringDecoder.decode(""), supportedTypesArray);
            JsonUtils.putJSONObject(regularJSONObject, StringDecoder.decode(""), regularJSONObject2);
        }
        // The bundle's adFormatInfo goes in last under its own key, so it sits beside the computed
        // values rather than replacing them.
        JsonUtils.putJSONObjectIfValid(regularJSONObject, StringDecoder.decode(""), adFormatInfo);
        jsonArray.put(regularJSONObject);
        return jsonArray;
    }

    /**
     * Round-trips the cached app info through toString and parsing, so the keys added below land
     * in a copy and never in the shared static cachedAppInfo. An empty JSONObject is passed as the
     * fallback for the parse.
     */
    private JSONObject buildCustomParameters(Bundle bundle, @Nullable JSONObject customInfo, Context context) {
        JSONObject appInfo = JsonUtils.jsonObjectFromJsonString(getAppInfo(context).toString(), new JSONObject());
        // A bundle string that is absent becomes an empty string, not null.
        JsonUtils.putString(appInfo, StringDecoder.decode(""), bundle.getString(StringDecoder.decode(""), ""));
        JsonUtils.putString(appInfo, StringDecoder.decode(""), bundle.getString(StringDecoder.decode(""), ""));
        JsonUtils.putJSONObjectIfValid(appInfo, StringDecoder.decode(""), customInfo);
        return appInfo;
    }

    /**
     * String.valueOf on a missing map entry yields the text "null" rather than leaving the key
     * out. The Boolean and Integer casts expect those types in the map; a value of another type
     * throws ClassCastException at the cast and aborts buildRequest().
     */
    private JSONObject buildMediationInfo(@Nullable JSONObject mediationInfo, Map<String, Object> map, o_2 sdk) {
        JSONObject result = new JSONObject();
        JsonUtils.putString(result, StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
        JsonUtils.putBoolean(result, StringDecoder.decode(""), (Boolean) map.get(StringDecoder.decode("")));
        JsonUtils.putBoolean(result, StringDecoder.decode(""), (Boolean) map.get(StringDecoder.decode("")));
        JsonUtils.putString(result, StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
        JsonUtils.putString(result, StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
        JsonUtils.putString(result, StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
        // This decoded literal and the constant 1 below are written whatever the input; i_2.g(sdk)
        // receives the sdk parameter passed down from buildRequest().
        JsonUtils.putString(result, StringDecoder.decode(""), StringDecoder.decode(""));
        JsonUtils.putString(result, StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
        JsonUtils.putInt(result, StringDecoder.decode(""), 1);
        JsonUtils.putInt(result, StringDecoder.decode(""), i_2.g(sdk));
        JsonUtils.putInt(result, StringDecoder.decode(""), (Integer) map.get(StringDecoder.decode("")));
        JsonUtils.putInt(result, StringDecoder.decode(""), (Integer) map.get(StringDecoder.decode("")));
        JsonUtils.putJSONObjectIfValid(result, StringDecoder.decode(""), mediationInfo);
        return result;
    }

    /**
     * Adds no keys of its own, so the returned object holds at most the bundle's dimensionInfo
     * under one decoded key.
     */
    private JSONObject buildOptionalInfo(@Nullable JSONObject dimensionInfo) {
        JSONObject result = new JSONObject();
        JsonUtils.putJSONObjectIfValid(result, StringDecoder.decode(""), dimensionInfo);
        return result;
    }

    private JSONObject buildPrivacyInfo(@Nullable JSONObject privacyInfo, Context context) {
        JSONObject result = new JSONObject();

        // The key is written only when the lookup gives a non-null Boolean, so an unknown state is
        // left out rather than sent as false.
        Boolean consentInfo = com.applovin.impl.b.a_2.a().a(context);
        if (consentInfo != null) {
            JsonUtils.putBoolean(result, StringDecoder.decode(""), consentInfo);
        }

        JsonUtils.putJSONObjectIfValid(result, StringDecoder.decode(""), privacyInfo);
        return result;
    }

    /**
     * Reads two Integer entries from the same info map as buildMediationInfo; the casts carry the
     * same type expectation.
     */
    private JSONObject buildDimensions(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putInt(jsonObject, StringDecoder.decode(""), (Integer) map.get(StringDecoder.decode("")));
        JsonUtils.putInt(jsonObject, StringDecoder.decode(""), (Integer) map.get(StringDecoder.decode("")));
        return jsonObject;
    }

    /**
     * Picks its map with the same sdk.M() null test as buildRequest(), but goes through this.sdk
     * and calls different accessors on each branch.
     */
    public JSONObject buildUserData() {
        JSONObject jsonObject = new JSONObject();
        Map infoMap;

        if (this.sdk.M() != null) {
            infoMap = this.sdk.M().e();
        } else {
            infoMap = this.sdk.K().h();
        }

        // putObject receives the map entry as a plain Object, without a cast, so any stored type
        // is passed through.
        JsonUtils.putObject(jsonObject, StringDecoder.decode(""), infoMap.get(StringDecoder.decode("")));

        Boolean consentInfo = com.applovin.impl.b.a_2.c().a(o_2.au());
        if (consentInfo != null) {
            // The flag chooses one of two decoded literals; a null flag leaves the key out.
            JsonUtils.putString(jsonObject, StringDecoder.decode(""), StringDecoder.decode(consentInfo ? "" : ""));
        }
        return jsonObject;
    }

    /**
     * Builds the object on the first call; later calls return the cached object and ignore their
     * context argument.
     */
    public static JSONObject getAppInfo(Context context) {
        JSONObject cached = cachedAppInfo;
        if (cached != null) {
            return cached;
        }

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        PackageInfo packageInfo = null;
        // A failed package lookup is swallowed, and the version then falls back to an empty string
        // instead of aborting the request.
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable unused) {
        }

        JSONObject appInfo = new JSONObject();
        JsonUtils.putString(appInfo, StringDecoder.decode(""), packageManager.getApplicationLabel(applicationInfo).toString());
        JsonUtils.putString(appInfo, StringDecoder.decode(""), applicationInfo.packageName);
        JsonUtils.putString(appInfo, StringDecoder.decode(""), packageInfo != null ? packageInfo.versionName : "");
        cachedAppInfo = appInfo;
        return appInfo;
    }

    /**
     * Like buildOptionalInfo, adds only wrappedInfo under one decoded key.
     */
    private JSONObject wrapInObject(@Nullable JSONObject wrappedInfo) {
        JSONObject result = new JSONObject();
        JsonUtils.putJSONObjectIfValid(result, StringDecoder.decode(""), wrappedInfo);
        return result;
    }

    /**
     * Carries seven optional JSON sections for buildRequest(); any of the fields may be null.
     */
    public static class ParameterBundle
    {
        @Nullable
        public final JSONObject adFormatInfo;
        @Nullable
        public final JSONObject customInfo;
        @Nullable
        public final JSONObject mediationInfo;
        @Nullable
        public final JSONObject dimensionInfo;
        @Nullable
        public final JSONObject wrappedInfo;
        @Nullable
        public final JSONObject privacyInfo;
        @Nullable
        public final JSONObject extraParameters;

        public static ParameterBundleBuilder builder() {
            return new ParameterBundleBuilder();
        }

        /**
         * Each static getter accepts a null bundle and returns null for it, which lets
         * buildRequest() pass a null bundle straight through.
         */
        public static JSONObject getCustomInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.customInfo : null;
        }

        public static JSONObject getMediationInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.mediationInfo : null;
        }

        public static JSONObject getDimensionInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.dimensionInfo : null;
        }

        public static JSONObject getWrappedInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.wrappedInfo : null;
        }

        public static JSONObject getPrivacyInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.privacyInfo : null;
        }

        public static JSONObject getExtraParameters(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.extraParameters : null;
        }

        public static JSONObject getAdFormatInfo(ParameterBundle parameterBundle) {
            return parameterBundle != null ? parameterBundle.adFormatInfo : null;
        }

        /**
         * The parameter order starts with extraParameters and differs from the field order.
         * build() passes its arguments in this same order, so a new section has to be added
         * consistently in both places.
         */
        public ParameterBundle(@Nullable JSONObject extraParameters, @Nullable JSONObject adFormatInfo, @Nullable JSONObject customInfo, @Nullable JSONObject mediationInfo, @Nullable JSONObject dimensionInfo, @Nullable JSONObject wrappedInfo, @Nullable JSONObject privacyInfo) {
            this.extraParameters = extraParameters;
            this.adFormatInfo = adFormatInfo;
            this.customInfo = customInfo;
            this.mediationInfo = mediationInfo;
            this.dimensionInfo = dimensionInfo;
            this.wrappedInfo = wrappedInfo;
            this.privacyInfo = privacyInfo;
        }

        /**
         * Only four sections have setters. customInfo, mediationInfo and wrappedInfo reach build()
         * only if their public fields are assigned directly, and stay null otherwise.
         */
        public static class ParameterBundleBuilder
        {
            public JSONObject adFormatInfo;
            public JSONObject customInfo;
            public JSONObject mediationInfo;
            public JSONObject dimensionInfo;
            public JSONObject wrappedInfo;
            public JSONObject privacyInfo;
            public JSONObject extraParameters;

            public ParameterBundleBuilder setAdFormatInfo(@Nullable JSONObject adFormatInfo) {
                this.adFormatInfo = adFormatInfo;
                return this;
            }

            public ParameterBundleBuilder setDimensionInfo(@Nullable JSONObject dimensionInfo) {
                this.dimensionInfo = dimensionInfo;
                return this;
            }

            public ParameterBundleBuilder setPrivacyInfo(@Nullable JSONObject privacyInfo) {
                this.privacyInfo = privacyInfo;
                return this;
            }

            public ParameterBundleBuilder setExtraParameters(@Nullable JSONObject extraParameters) {
                this.extraParameters = extraParameters;
                return this;
            }

            public ParameterBundleBuilder() {
            }

            public ParameterBundle build() {
                return new ParameterBundle(this.extraParameters, this.adFormatInfo, this.customInfo, this.mediationInfo, this.dimensionInfo, this.wrappedInfo, this.privacyInfo);
            }

            /**
             * Prints the raw field values between decoded labels, showing null for unset sections.
             */
            @Override
            public String toString() {
                return StringDecoder.decode("")
                        + this.extraParameters
                        + StringDecoder.decode("")
                        + this.adFormatInfo
                        + StringDecoder.decode("")
                        + this.customInfo
                        + StringDecoder.decode("")
                        + this.mediationInfo
                        + StringDecoder.decode("")
                        + this.dimensionInfo
                        + StringDecoder.decode("")
                        + this.wrappedInfo
                        + StringDecoder.decode("")
                        + this.privacyInfo
                        + StringDecoder.decode("");
            }
        }
    }
}
