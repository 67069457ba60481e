/*
 * Describes a tracking item that fires once playback time in milliseconds reaches offsetMillis.
 * parseOffset turns a three-part duration string into milliseconds, and Builder creates items with
 * a default kind and flag. compareTo orders items by offset, and isReached combines the offset
 * check with the fired state kept by TrackingItem.
 */
package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * <p>
 * 按时间偏移（毫秒）触发的监测项
 */
public class TimeOffsetItem extends TrackingItem implements Comparable {

    public long offsetMillis;

    /**
     * 解析由时、分、秒三段组成的时长，失败时返回 Integer.MIN_VALUE
     */
    public static int parseOffset(String raw) {
        // Returned unchanged when the split does not yield exactly three tokens.
        int offset = Integer.MIN_VALUE;
        if (TextUtils.isEmpty(raw)) {
            return Integer.MIN_VALUE;
        }

        String[] tokens = raw.split(StringDecoder.decode(""));
        if (tokens.length == 3) {
            try {
                int hour, min;
                float second;
                hour = Integer.parseInt(tokens[0]);
                min = Integer.parseInt(tokens[1]);
                second = Float.parseFloat(tokens[2]);
                // Example: tokens 1, 2 and 3.5 give 3600000 + 120000 + 3500 = 3723500. The float
                // seconds term makes the sum a float, so the cast drops any fraction of a
                // millisecond.
                offset = (int) (hour * 60 * 60 * 1000 + min * 60 * 1000 + second * 1000);
            } catch (Throwable e) {
                // Any parse failure, such as a non-numeric token, gives the same result as a
                // malformed string.
                offset = Integer.MIN_VALUE;
            }
        }
        return offset;
    }

    public TimeOffsetItem(long offset, String url, Kind kind, Boolean httpsOnly) {
        super(url, kind, httpsOnly);
        this.offsetMillis = offset;
    }

    @Override
    public int compareTo(Object another) {
        return compareOffset((TimeOffsetItem) another);
    }

    /**
     * 判定时间点是否到了
     */
    public boolean isReached(long millis) {
        return offsetMillis <= millis && !isFired();
    }

    /**
     * 实现Compare同时支持空
     */
    public int compareOffset(TimeOffsetItem another) {
        // A null argument counts as smaller, so it returns 1; equal offsets give 0.
        if (another == null
                || this.offsetMillis > another.offsetMillis) {
            return 1;
        } else if (this.offsetMillis < another.offsetMillis) {
            return -1;
        } else {
            return 0;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), getKind());
        object.put(StringDecoder.decode(""), offsetMillis);
        return object;
    }

    public static class Builder {
        public final String url;
        public final long offsetMillis;
        public Kind kind = Kind.DEFAULT;
        public boolean flag = false;

        public Builder(final String url, final long offsetMillis) {
            this.url = url;
            this.offsetMillis = offsetMillis;
        }

        public TimeOffsetItem build() {
            return new TimeOffsetItem(offsetMillis, url, kind, flag);
        }
    }
}
