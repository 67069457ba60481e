/*
 * Reads a name, a display name and a supported flag from a JSON object once, in the constructor,
 * and exposes them read-only. A separate static helper compares a version string against optional
 * lower and upper bounds.
 */
package com.applovin.impl.mediation.debugger.model;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.w;

import java.util.List;

import org.json.JSONObject;

import text.StringDecoder;

public class NetworkVersionFilter {
    public final String name;
    public final String displayName;
    public final boolean isSupported;

    public NetworkVersionFilter(JSONObject jsonObject, o_2 appSdk) {
        this.name = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        this.displayName = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");

        // The list field takes precedence: the single range string is read and passed to w.b only
        // when the list is absent, and a missing string arrives as the given empty default.
        List androidSupportedOsRanges = JsonUtils.getList(jsonObject, StringDecoder.decode(""), null);
        if (androidSupportedOsRanges != null) {
            isSupported = w.a(androidSupportedOsRanges);
        } else {
            String androidSupportedOsVersionRange = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
            isSupported = w.b(androidSupportedOsVersionRange);
        }
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSupported() {
        return isSupported;
    }

    // A null version counts as in range; a null bound is not checked.
    public static boolean isVersionInRange(String version, String min, String max) {
        if (version == null) return true;

        // A bound rejects the version only when w.b on that bound and the version returns exactly
        // 1 for min or -1 for max; any other result, including 0, lets it pass.
        if (min != null && w.b(min, version) == 1) return false;
        if (max != null && w.b(max, version) == -1) return false;

        return true;
    }
}
