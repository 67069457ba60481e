/*
 * Wraps two JSON parameter objects, one for local values and one for server values, along with an
 * extra-parameter map and the SDK object, and offers typed getters and setters over them. Each
 * access to the server object locks serverLock and each access to the local object locks
 * localLock. Reads and writes on one object therefore run one at a time, while the two objects can
 * still be used at once. Several derived values check their sources in a fixed order: a string
 * from sdk.ay()'s extra parameters, then a local key, then a server key, then a default.
 * getExtraBundle builds an Android Bundle from a local JSON object and adds mute and fallback
 * entries to it.
 */
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class AdSettings2 {
    public final o_2 sdk;
    public final JSONObject serverParameters;
    public final JSONObject localParameters;
    /**
     * Separate locks let server reads and local reads or writes run concurrently with each other.
     */
    public final Object serverLock;
    public final Object localLock;
    public final Map<String, Object> extraParameters;
    public String placement;
    public @Nullable
    String nativeAdId;

    /**
     * The constructor rejects a null sdk, server object or local object; extraParameters is not
     * checked and is stored as given.
     */
    public AdSettings2(final Map<String, Object> extraParameters, final JSONObject localParameters, final JSONObject serverParameters, final o_2 sdk) {
        this.serverLock = new Object();
        this.localLock = new Object();
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (serverParameters == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (localParameters == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.sdk = sdk;
        this.serverParameters = serverParameters;
        this.localParameters = localParameters;
        this.extraParameters = extraParameters;
    }

    /**
     * The lock covers only the read of the reference; the caller gets the live object, so its
     * later reads and writes happen outside serverLock.
     */
    public JSONObject getServerParameters() {
        synchronized (this.serverLock) {
            return this.serverParameters;
        }
    }

    public Boolean getServerBoolean(final String s, final Boolean b) {
        synchronized (this.serverLock) {
            return JsonUtils.getBoolean(this.serverParameters, s, b);
        }
    }

    public JSONObject getLocalParameters() {
        synchronized (this.localLock) {
            return this.localParameters;
        }
    }

    public String getBidId() {
        return this.getLocalString(StringDecoder.decode(""), null);
    }

    public String getFullUnitId() {
        return this.getLocalString(StringDecoder.decode(""), null);
    }

    /**
     * split treats its argument as a regular expression; index 0 is the text before the first
     * match, or the whole id when nothing matches, and a null full unit id throws
     * NullPointerException.
     */
    public String getUnitIdPrefix() {
        return this.getFullUnitId().split(StringDecoder.decode(""))[0];
    }

    public boolean isTestAd() {
        return this.getLocalBoolean(StringDecoder.decode(""), Boolean.FALSE);
    }

    /**
     * An extra-parameter string that isValidString accepts wins and is parsed with
     * Boolean.valueOf, so any text other than "true" in any case gives false. Otherwise a local
     * key decides whenever it is present, and the server value comes last with a null default, so
     * null means no source set it.
     */
    public Boolean getMuteOverride() {
        final String s = (String) this.sdk.ay().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.containsLocalKey(StringDecoder.decode(""))) {
            return this.getLocalBoolean(StringDecoder.decode(""), Boolean.FALSE);
        }
        return this.getServerBoolean(StringDecoder.decode(""), null);
    }

    /**
     * Uses the same three-step lookup as getMuteOverride: extra parameter, then local key if
     * present, then server value or null.
     */
    public Boolean getAutoRefreshOverride() {
        final String s = (String) this.sdk.ay().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.containsLocalKey(StringDecoder.decode(""))) {
            return this.getLocalBoolean(StringDecoder.decode(""), Boolean.FALSE);
        }
        return this.getServerBoolean(StringDecoder.decode(""), null);
    }

    /**
     * Uses the same three-step lookup as getMuteOverride, ending with null when no source has a
     * value.
     */
    public Boolean getShowOverride() {
        final String s = (String) this.sdk.ay().getExtraParameters().get(StringDecoder.decode(""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.containsLocalKey(StringDecoder.decode(""))) {
            return this.getLocalBoolean(StringDecoder.decode(""), Boolean.FALSE);
        }
        return this.getServerBoolean(StringDecoder.decode(""), null);
    }

    @Nullable
    public String getPlacementOverride() {
        // Whether the local key is present decides the source, so a local entry that is not a
        // string still blocks the server value.
        if (this.containsLocalKey(StringDecoder.decode(""))) {
            return this.getLocalString(StringDecoder.decode(""), null);
        }
        return this.getServerString(StringDecoder.decode(""), null);
    }

    public boolean isTrackingEnabled() {
        return this.getLocalBoolean(StringDecoder.decode(""), Boolean.TRUE);
    }

    public Map<String, Object> getExtraParameters2() {
        return this.extraParameters;
    }

    public Bundle getExtraBundle() {
        final Object localValue = this.getLocalValue(StringDecoder.decode(""));
        Bundle bundle;
        // Only a JSON object under the local key is turned into the bundle; a missing value or any
        // other type starts from an empty Bundle.
        if (localValue instanceof JSONObject) {
            bundle = JsonUtils.toBundle(this.getLocalJsonObject(StringDecoder.decode(""), null));
        } else {
            bundle = new Bundle();
        }
        // -1 leaves the flag unset, 2 follows the SDK-wide mute setting
        final int muteState = this.getMuteState();
        if (muteState != -1) {
            if (muteState == 2) {
                bundle.putBoolean(StringDecoder.decode(""), this.sdk.ay().isMuted());
            } else {
                // Every state other than -1 and 2 ends up here: 0 stores true, and 1 or any other
                // value stores false.
                bundle.putBoolean(StringDecoder.decode(""), muteState == 0);
            }
        }
        // The server fallbacks fill only keys that the local JSON bundle lacks, so local entries
        // keep priority.
        if (!bundle.containsKey(StringDecoder.decode(""))) {
            bundle.putLong(StringDecoder.decode(""), this.getServerLong(StringDecoder.decode(""), 0L));
        }
        if (!bundle.containsKey(StringDecoder.decode(""))) {
            bundle.putString(StringDecoder.decode(""), this.getServerString(StringDecoder.decode(""), ""));
        }
        return bundle;
    }

    public Bundle getMergedBundle() {
        return BundleUtils.getBundle(StringDecoder.decode(""), new Bundle(), this.getExtraBundle());
    }

    public long getTimeoutMs() {
        // When the local key is absent, the default is the SDK setting c.a.k.
        return this.getLocalLong(StringDecoder.decode(""), this.sdk.a(com.applovin.impl.sdk.c.a.k).longValue());
    }

    public long getDelayMs() {
        // -1 is the default returned when no local delay is set.
        return this.getLocalLong(StringDecoder.decode(""), -1L);
    }

    public long getLastLoadTime() {
        return this.getLocalLong(StringDecoder.decode(""), 0L);
    }

    @Nullable
    public String getNativeAdId() {
        return this.nativeAdId;
    }

    public Boolean getLocalBoolean(final String s, final Boolean b) {
        synchronized (this.localLock) {
            return JsonUtils.getBoolean(this.localParameters, s, b);
        }
    }

    public boolean containsLocalKey(final String s) {
        synchronized (this.localLock) {
            return this.localParameters.has(s);
        }
    }

    public Object getLocalValue(final String s) {
        synchronized (this.localLock) {
            return this.localParameters.opt(s);
        }
    }

    public void setPlacement(final String placement) {
        this.placement = placement;
    }

    public void setNativeAdId(@Nullable final String nativeAdId) {
        this.nativeAdId = nativeAdId;
    }

    /**
     * The result is a new list sized to fit both inputs, and duplicates are kept; server [a, b]
     * with local [b] gives [a, b, b].
     */
    public List<String> getCombinedList(final String key) {
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Server values first, then local values
        final List<String> optList = JsonUtils.optList(this.getServerJsonArray(key, new JSONArray()), Collections.emptyList());
        final List<String> optList2 = JsonUtils.optList(this.getLocalJsonArray(key, new JSONArray()), Collections.emptyList());
        final List<String> list = new ArrayList<>(optList.size() + optList2.size());
        list.addAll(optList);
        list.addAll(optList2);
        return list;
    }

    public String getAdUnitId() {
        return this.getServerString(StringDecoder.decode(""), "");
    }

    public String getPlacement() {
        return this.placement;
    }

    /**
     * The local string is used only when isValidString accepts it; otherwise the server string is
     * used, with "" as the last default.
     */
    public String getStringWithFallback(final String s) {
        final String localString = this.getLocalString(s, "");
        if (StringUtils.isValidString(localString)) {
            return localString;
        }
        return this.getServerString(s, "");
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getBidId() + StringDecoder.decode("") + this.getFullUnitId() + StringDecoder.decode("") + this.isTestAd() + '}';
    }

    /**
     * Each typed getter hands the caller's default to JsonUtils while holding the lock that
     * matches its object.
     */
    public int getServerInt(final String s, final int n) {
        synchronized (this.serverLock) {
            return JsonUtils.getInt(this.serverParameters, s, n);
        }
    }

    /**
     * The float default is widened to double before the lookup.
     */
    public double getLocalDouble(final String s, final float n) {
        synchronized (this.localLock) {
            return JsonUtils.getDouble(this.localParameters, s, n);
        }
    }

    /**
     * Writers also take localLock, so they never overlap a getter that is reading the local
     * object.
     */
    public void putLocalInt(final String s, final int n) {
        synchronized (this.localLock) {
            JsonUtils.putInt(this.localParameters, s, n);
        }
    }

    public JSONArray getServerJsonArray(final String s, final JSONArray array) {
        synchronized (this.serverLock) {
            return JsonUtils.getJSONArray(this.serverParameters, s, array);
        }
    }

    public int getLocalInt(final String s, final int n) {
        synchronized (this.localLock) {
            return JsonUtils.getInt(this.localParameters, s, n);
        }
    }

    public void putLocalLong(final String s, final long n) {
        synchronized (this.localLock) {
            JsonUtils.putLong(this.localParameters, s, n);
        }
    }

    public long getServerLong(final String s, final long n) {
        synchronized (this.serverLock) {
            return JsonUtils.getLong(this.serverParameters, s, n);
        }
    }

    public JSONArray getLocalJsonArray(final String s, final JSONArray array) {
        synchronized (this.localLock) {
            return JsonUtils.getJSONArray(this.localParameters, s, array);
        }
    }

    public void putLocalString(final String s, final String s2) {
        synchronized (this.localLock) {
            JsonUtils.putString(this.localParameters, s, s2);
        }
    }

    public String getServerString(final String s, final String s2) {
        synchronized (this.serverLock) {
            return JsonUtils.getString(this.serverParameters, s, s2);
        }
    }

    public long getLocalLong(final String s, final long n) {
        synchronized (this.localLock) {
            return JsonUtils.getLong(this.localParameters, s, n);
        }
    }

    public float getLocalFloat(final String s, final float n) {
        synchronized (this.localLock) {
            return JsonUtils.getFloat(this.localParameters, s, n);
        }
    }

    public String getLocalString(final String s, final String s2) {
        synchronized (this.localLock) {
            return JsonUtils.getString(this.localParameters, s, s2);
        }
    }

    public JSONObject getLocalJsonObject(final String s, final JSONObject jsonObject) {
        synchronized (this.localLock) {
            return JsonUtils.getJSONObject(this.localParameters, s, jsonObject);
        }
    }

    public void putLocalObject(final String s, final Object o) {
        synchronized (this.localLock) {
            JsonUtils.putObject(this.localParameters, s, o);
        }
    }

    /**
     * The lookup has three levels: the local int, then the server int, then the SDK setting c.a.K.
     * getExtraBundle interprets the result.
     */
    private int getMuteState() {
        return this.getLocalInt(StringDecoder.decode(""), this.getServerInt(StringDecoder.decode(""), this.sdk.a(com.applovin.impl.sdk.c.a.K).intValue()));
    }
}
