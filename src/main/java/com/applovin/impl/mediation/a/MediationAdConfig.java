/*
 * Abstract subclass of a that derives format-specific limits and visibility settings from local
 * parameters, falling back to SDK settings. Both limit getters map BANNER, MREC, LEADER and NATIVE
 * each to its own SDK setting. For any other format they return 0 without reading local
 * parameters. The count and the two thresholds default to -1, which hasVisibilityRules treats as
 * unset.
 */
package com.applovin.impl.mediation.a;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxAdFormat;

import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public abstract class MediationAdConfig extends a {
    public int getPrimaryLimitForFormat() {
        final MaxAdFormat format = this.getFormat();
        com.applovin.impl.sdk.c.b<Integer> sdkSetting = null;
        if (format == MaxAdFormat.BANNER) {
            sdkSetting = com.applovin.impl.sdk.c.b.cb;
        } else if (format == MaxAdFormat.MREC) {
            sdkSetting = com.applovin.impl.sdk.c.b.cd;
        } else if (format == MaxAdFormat.LEADER) {
            sdkSetting = com.applovin.impl.sdk.c.b.cf;
        } else if (format == MaxAdFormat.NATIVE) {
            sdkSetting = com.applovin.impl.sdk.c.b.ch;
        }

        // Formats outside the four above, such as INTERSTITIAL, leave sdkSetting null and skip the
        // lookup.
        if (sdkSetting != null) {
            return this.getLocalInt(StringDecoder.decode(""), sdk.a(sdkSetting));
        }

        return 0;
    }

    public int getSecondaryLimitForFormat() {
        final MaxAdFormat format = this.getFormat();
        com.applovin.impl.sdk.c.b<Integer> sdkSetting = null;
        if (format == MaxAdFormat.BANNER) {
            sdkSetting = com.applovin.impl.sdk.c.b.cc;
        } else if (format == MaxAdFormat.MREC) {
            sdkSetting = com.applovin.impl.sdk.c.b.ce;
        } else if (format == MaxAdFormat.LEADER) {
            sdkSetting = com.applovin.impl.sdk.c.b.cg;
        } else if (format == MaxAdFormat.NATIVE) {
            sdkSetting = com.applovin.impl.sdk.c.b.ci;
        }

        // Uses the same fallback as the primary limit but with a separate set of SDK settings per
        // format.
        if (sdkSetting != null) {
            return this.getLocalInt(StringDecoder.decode(""), sdk.a(sdkSetting));
        }

        return 0;
    }

    public float getRatio() {
        // The SDK setting is a percentage
        return this.getLocalFloat(StringDecoder.decode(""), sdk.a(com.applovin.impl.sdk.c.b.cj).floatValue() / 100.0f);
    }

    public int getCountLimit() {
        return this.getLocalInt(StringDecoder.decode(""), -1);
    }

    public float getVisibilityThreshold() {
        return this.getLocalFloat(StringDecoder.decode(""), -1.0f);
    }

    public float getViewabilityThreshold() {
        return this.getLocalFloat(StringDecoder.decode(""), -1.0f);
    }

    public boolean hasVisibilityRules() {
        // Returns true if any of the three holds a non-negative value, so a count limit of 0
        // counts as set; -1 in all three gives false.
        return this.getCountLimit() >= 0 || this.getVisibilityThreshold() >= 0.0f || this.getViewabilityThreshold() >= 0.0f;
    }

    public long getExpirationTime() {
        // When no local value is set, the SDK setting c.b.ck is used.
        return this.getLocalLong(StringDecoder.decode(""), this.sdk.a(com.applovin.impl.sdk.c.b.ck));
    }

    public MediationAdConfig(final int n, final Map<String, Object> map, final JSONObject jsonObject, final JSONObject jsonObject2, @Nullable final g_2 mediationAdapter, final o_2 appSdk) {
        super(n, map, jsonObject, jsonObject2, mediationAdapter, appSdk);
    }
}
