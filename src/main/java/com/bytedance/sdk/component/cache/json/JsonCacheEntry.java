/*
 * Holds one cached record as a key plus a JSON payload with retry, priority, status and timing
 * metadata, and converts it to and from a flat JSON string. The payload is either given directly
 * or fetched from a JsonSource, using the url field, the first time getJson is called.
 * toJsonString writes the key, payload, tag, priority, retry count and status code. parseJson
 * reads those same fields back into a new entry and leaves type, url, times and source at their
 * defaults.
 */
package com.bytedance.sdk.component.cache.json;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache2.CacheEntry;

import text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheEntry implements CacheEntry {
    public String key;
    /**
     * Consulted only by getJson while json is still null, with url passed to it.
     */
    public JsonSource source;
    public JSONObject json;
    public byte type;
    public byte retryCount;
    public byte priority;
    public String url;
    public String tag;
    public long startTime;
    public long endTime;
    public int statusCode;
    public long sendTime;

    public JsonCacheEntry(String key, JSONObject json) {
        this.key = key;
        this.json = json;
    }

    public JsonCacheEntry(String key, JsonSource source) {
        this.key = key;
        this.source = source;
    }

    public JsonCacheEntry() {

    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public JsonSource getSource() {
        return source;
    }

    @Override
    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public byte getRetryCount() {
        return retryCount;
    }

    @Override
    public byte getPriority() {
        return priority;
    }

    @Override
    public String toJsonString() {
        // An entry without a key has no text form and yields null rather than an empty object.
        if (!TextUtils.isEmpty(key)) {
            JSONObject cacheJO = new JSONObject();
            try {
                cacheJO.put(StringDecoder.decode(""), key);
                // Goes through getJson, so serializing can trigger the lazy load from the source.
                cacheJO.put(StringDecoder.decode(""), getJson());
                cacheJO.put(StringDecoder.decode(""), getTag());
                cacheJO.put(StringDecoder.decode(""), priority);
                cacheJO.put(StringDecoder.decode(""), retryCount);
                cacheJO.put(StringDecoder.decode(""), statusCode);
            } catch (Throwable throwable) {

            }
            // Any failure while filling the object is swallowed, so the returned string may hold
            // only the fields added before the failure.
            return cacheJO.toString();
        }
        return null;
    }

    @Override
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Synchronized so concurrent callers see a single load. Once json is set the source is not
     * asked again, but a null result from the source leaves json null and the next call asks
     * again.
     */
    @Override
    public synchronized JSONObject getJson() {
        if (json == null) {
            if (source != null) {
                json = source.getJson(getUrl());
            }
        }
        return json;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setRetryCount(byte retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void setPriority(byte priority) {
        this.priority = priority;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns null when the text is not valid JSON. Retry and priority are read as ints and
     * narrowed to bytes, so 300 becomes 44 (300 - 256). Missing fields come back as 0, as null for
     * the payload, or as an empty string for key and tag.
     */
    public static CacheEntry parseJson(String cacheJStr) {
        try {
            JSONObject outerJO = new JSONObject(cacheJStr);
            int retry = outerJO.optInt(StringDecoder.decode(""));
            int cPri = outerJO.optInt(StringDecoder.decode(""));
            CacheEntry entry = new JsonCacheEntry();
            entry.setRetryCount((byte) retry);
            entry.setPriority((byte) cPri);
            entry.setJson(outerJO.optJSONObject(StringDecoder.decode("")));
            entry.setKey(outerJO.optString(StringDecoder.decode("")));
            entry.setTag(outerJO.optString(StringDecoder.decode("")));
            entry.setStatusCode(outerJO.optInt(StringDecoder.decode("")));
            return entry;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
