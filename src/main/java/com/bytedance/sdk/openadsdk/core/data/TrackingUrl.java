/*
 * Holds one tracking endpoint as a parsed URL plus optional label, content and extra strings, and
 * converts it to and from JSON. The factories create and fromJson accept input only when the type
 * matches a fixed decoded value and the url is non-empty, and they return null for anything
 * rejected or unparsable. parseAll turns a JSON array into a set. Duplicate entries in that set
 * collapse because equals and hashCode both use all four fields.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.text.TextUtils;

import text.StringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingUrl {
    public final String content;
    public final String extra;
    public final String label;
    public final URL url;

    /**
     * The URL is parsed here, so a malformed url makes the constructor throw MalformedURLException
     * and no instance is created.
     */
    public TrackingUrl(String url, String label, String content, String extra) throws MalformedURLException {
        this.label = label;
        this.url = new URL(url);
        this.content = content;
        this.extra = extra;
    }

    public String getLabel() {
        return this.label;
    }

    public String getContent() {
        return this.content;
    }

    public URL getUrl() {
        return this.url;
    }

    /**
     * Label, content and extra are written only when non-empty. fromJson reads missing keys back
     * through optString as empty strings, so a null label comes back as "" and the rebuilt object
     * is not equal to this one. Any failure while building returns null.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), this.url.toString());
            if (!TextUtils.isEmpty(this.label)) {
                json.put(StringDecoder.decode(""), this.label);
            }
            if (!TextUtils.isEmpty(this.content)) {
                json.put(StringDecoder.decode(""), this.content);
            }
            if (!TextUtils.isEmpty(this.extra)) {
                json.put(StringDecoder.decode(""), this.extra);
            }
            return json;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingUrl)) {
            return false;
        }
        TrackingUrl other = (TrackingUrl) obj;
        // java.net.URL equality compares resolved host addresses, so this comparison (and hashing
        // the set in parseAll) may trigger a name lookup.
        return safeEquals(this.label, other.label) && safeEquals(this.url, other.url) && safeEquals(this.content, other.content) && safeEquals(this.extra, other.extra);
    }

    @Override
    public int hashCode() {
        String label = this.label;
        int extraHash = 0;
        // Combines label, url, content and extra in that order with multiplier 31, counting null
        // as 0. It covers the same fields as equals, and url can be hashed directly because the
        // constructor never leaves it null.
        int hashCode = ((((label != null ? label.hashCode() : 0) * 31) + this.url.hashCode()) * 31) + (this.content != null ? this.content.hashCode() : 0);
        String extra = this.extra;
        int scaled = hashCode * 31;
        if (extra != null) {
            extraHash = extra.hashCode();
        }
        return scaled + extraHash;
    }

    private boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Any construction failure, such as a malformed URL, is swallowed and yields null, the same as
     * a type mismatch or an empty url.
     */
    public static TrackingUrl create(String type, String url, String label, String content, String extra) {
        if (StringDecoder.decode("").equalsIgnoreCase(type) && !TextUtils.isEmpty(url)) {
            try {
                return new TrackingUrl(url, label, content, extra);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Anything thrown is caught and turned into null, including the exception from a null json
     * argument.
     */
    public static TrackingUrl fromJson(JSONObject json) {
        try {
            String type = json.optString(StringDecoder.decode(""));
            String url = json.optString(StringDecoder.decode(""));
            if (!StringDecoder.decode("").equalsIgnoreCase(type) || TextUtils.isEmpty(url)) {
                return null;
            }
            String label = json.optString(StringDecoder.decode(""));
            String content = json.optString(StringDecoder.decode(""));
            String extra = json.optString(StringDecoder.decode(""));
            return new TrackingUrl(url, label, content, extra);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * A null array gives an empty set. If reading the element at index i throws, the loop stops
     * and entries 0..i-1 are kept.
     */
    public static Set<TrackingUrl> parseAll(JSONArray array) {
        HashSet<TrackingUrl> urls = new HashSet<>();
        if (array != null) {
            int i = 0;
            try {
                while (i < array.length()) {
                    // fromJson may return null for a rejected entry, and that result is added as
                    // it is.
                    urls.add(fromJson(array.getJSONObject(i)));
                    i++;
                }
            } catch (Throwable ignored) {
            }
        }
        return urls;
    }
}
