/*
 * Holds a start time, end time and percent for one moment of progress. writeTo places them in a
 * JSONObject. The setters store values as given, with no range check on percent.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class ProgressSnapshot implements ReportPayload {
    public long startTime;
    public long endTime;
    public int percent;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Returns early on null json. Otherwise it puts the three values in order, logging any
     * exception instead of throwing it.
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
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
