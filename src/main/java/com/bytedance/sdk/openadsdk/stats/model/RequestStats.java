/*
 * Collects timing and size figures for one network request and reports them. A caller runs start()
 * to stamp the monotonic clock, fills fields through the chained setters or fromResponse(), may
 * run recordDuration(), and ends with finish(), which stores the elapsed time in endTime and
 * passes the object to LogReporter.reportRecord. toString() turns the fields into a JSON string.
 * Both time fields are measured from startTime, so if start() never ran they hold raw clock
 * readings instead of intervals.
 */
package com.bytedance.sdk.openadsdk.stats.model;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.http.core.HttpBody;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import text.StringDecoder;

import org.json.JSONObject;

public class RequestStats {
    public boolean cached = false;
    public String url;
    public String message;
    public int requestSize;
    public int responseSize;
    public int code;
    public long startTime;
    public long endTime;
    public long duration;
    public static String defaultTag = StringDecoder.decode("");
    public static int defaultCode = -10;

    public RequestStats setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Counts bytes in the platform default charset (UTF-8 on Android), not characters, so "é" adds
     * 2. A null or empty string keeps the earlier size instead of resetting it to 0.
     */
    public RequestStats setRequestSize(String requestJson) {
        if (!TextUtils.isEmpty(requestJson)) {
            final byte[] bytes = requestJson.getBytes();
            if (bytes!=null) {
                requestSize = bytes.length;
            }
        }

        return this;
    }

    public RequestStats setResponseSize(String responseJson) {
        if (!TextUtils.isEmpty(responseJson)) {
            final byte[] bytes = responseJson.getBytes();
            if (bytes!=null) {
                responseSize = bytes.length;
            }
        }

        return this;
    }

    public RequestStats setMessage(String message) {
        this.message = message;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), requestSize);
            json.put(StringDecoder.decode(""), responseSize);
            json.put(StringDecoder.decode(""), cached ? 1 : 0);
            // A message is written only for records that were not served from cache and only when
            // it is non-empty.
            if (!cached && !TextUtils.isEmpty(message)) {
                json.put(StringDecoder.decode(""), message);
            }

            String network = AdCacheUtils.getNetworkInfo(AdSdkManager.getContext());
            json.put(StringDecoder.decode(""), network);
            json.put(StringDecoder.decode(""), AdCacheUtils.getOperatorInfo());
            // The duration is left out while it is 0, which is the case until recordDuration() has
            // measured a positive interval.
            if (duration > 0) {
            json.put(StringDecoder.decode(""), duration);
            }
            json.put(StringDecoder.decode(""), code);
        } catch (Exception e) {
            // 忽略
        }

        // Because the catch above swallows failures, an exception part way through still returns
        // the keys that were added before it.
        return json.toString();
    }

    public RequestStats fromResponse(HttpBody response) {
        if (response != null) {
            // TEXT bodies count the bytes of their text, and BYTES bodies count their array
            // length. A null response, an empty text or any other body type keeps the earlier
            // responseSize.
            if (response.type == HttpBody.Type.TEXT && !TextUtils.isEmpty(response.getText())) {
                responseSize = response.getText().getBytes().length;
            }

            if (response.type == HttpBody.Type.BYTES) {
                if (response.bytes != null) {
                    responseSize = response.bytes.length;
                }
            }
        }

        return this;
    }

    /**
     * Only stores the interval and reports nothing. For example, start() at 1000 ms and this call
     * at 1250 ms give a duration of 250.
     */
    public void recordDuration() {
        this.duration = SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * endTime is an interval since start(), not a wall-clock time. Each call reports the object
     * again, so calling finish() twice produces two records.
     */
    public void finish() {
        this.endTime = SystemClock.elapsedRealtime() - startTime;
        // 提交到日志
        LogReporter.reportRecord(this);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public RequestStats setCode(int code) {
        this.code = code;
        return this;
    }

    public RequestStats setCached(boolean cached) {
        this.cached = cached;
        return this;
    }
}
