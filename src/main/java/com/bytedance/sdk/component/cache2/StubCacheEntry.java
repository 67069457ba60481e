/*
 * Implements CacheEntry with fixed answers: every getter other than getRetryCount and getCode
 * returns null or 0, and every setter other than setRetryCount and setCode ignores its argument.
 * The retry count and the extra code field are the only values stored and read back.
 */
package com.bytedance.sdk.component.cache2;

import com.bytedance.sdk.component.cache.json.JsonSource;

import org.json.JSONObject;

public class StubCacheEntry implements CacheEntry {
    @Override
    public JsonSource getSource() {
        return null;
    }

    @Override
    public void setKey(String key) {

    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setJson(JSONObject json) {

    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void setRetryCount(byte retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public byte getRetryCount() {
        return retryCount;
    }

    @Override
    public byte getPriority() {
        return 0;
    }

    /**
     * Returns null, as JsonCacheEntry does for a keyless entry, so callers that skip null strings
     * also skip this object.
     */
    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public void setPriority(byte priority) {

    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @Override
    public long getEndTime() {
        return 0;
    }

    @Override
    public void setStartTime(long startTime) {

    }

    @Override
    public void setEndTime(long endTime) {

    }

    @Override
    public void setSendTime(long sendTime) {

    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public void setStatusCode(int statusCode) {

    }

    public byte retryCount;
    /**
     * Kept apart from the status code: setStatusCode ignores its argument, and getStatusCode stays
     * 0 whatever setCode stores.
     */
    public int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
