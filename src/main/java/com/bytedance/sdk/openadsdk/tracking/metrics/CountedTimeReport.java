/*
 * Carries a start time, a count and an end time as plain public fields. writeTo copies them into a
 * JSONObject, in that order.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class CountedTimeReport implements ReportPayload {
    public long startTime;
    public int count;
    public long endTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Does nothing when json is null. Any Throwable from put is caught and logged, so json may
     * hold only the keys written before the failure.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), count);
            json.put(StringDecoder.decode(""), endTime);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
