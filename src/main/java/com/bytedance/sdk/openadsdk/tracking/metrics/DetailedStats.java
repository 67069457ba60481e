/*
 * Holds a start time, end time, percent and count for one report. Callers set them before writeTo
 * serialises them. count starts explicitly at 0, and the other fields keep Java defaults until
 * set.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class DetailedStats implements ReportPayload {
    public long startTime;
    public long endTime;
    public int percent;
    public int count = 0;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Writes four values under keys from StringDecoder.decode. A null target is skipped. Errors
     * are logged rather than thrown, so callers get no failure signal.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), percent);
            json.put(StringDecoder.decode(""), count);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
