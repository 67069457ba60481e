/*
 * Adds two local boolean flags to AdSettings2, one that defaults to false and one that defaults to
 * true, and overrides toString to print only the local parameters. The constructor passes its
 * arguments unchanged to AdSettings2, whose null checks apply.
 */
package com.applovin.impl.mediation.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.o_2;

import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public class ExtendedAdSettings extends AdSettings2 {

    public ExtendedAdSettings(final Map<String, Object> map, final JSONObject jsonObject, final JSONObject jsonObject2, final o_2 appSdk) {
        super(map, jsonObject, jsonObject2, appSdk);
    }

    public boolean isEnabled() {
        return this.getLocalBoolean(StringDecoder.decode(""), Boolean.FALSE);
    }

    public boolean isAllowed() {
        return this.getLocalBoolean(StringDecoder.decode(""), Boolean.TRUE);
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decode("") + this.getLocalParameters() + '}';
    }
}
