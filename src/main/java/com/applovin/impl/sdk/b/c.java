/*
 * Pairs a string key with an optional map of string parameters, created through static factories;
 * toString concatenates both into one text.
 */
package com.applovin.impl.sdk.b;

import androidx.annotation.NonNull;

import text.StringDecoder;

import java.util.Map;

public class c {

    public final String a;
    public Map<String, String> b;

    public c(String key, Map<String, String> params) {
        this.a = key;
        this.b = params;
    }

    public static c a(String key, Map<String, String> params) {
        return new c(key, params);
    }

    public static c a(String key) {
        // The map stays null here, so callers of a() must handle a null result.
        return a(key, null);
    }

    public String b() {
        return a;
    }

    public Map<String, String> a() {
        return b;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                a + '\'' +
                StringDecoder.decode("") + b +
                "'}";
    }
}
