/*
 * Holds a named event with start time, end time and duration. writeTo copies all four values into
 * a JSONObject. duration is set on its own and is not derived from endTime minus startTime.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class TimedEventReport implements ReportPayload {

    public String name;
    public long startTime;
    public long endTime;
    public long duration;

    public void setName(String name) {
        this.name = name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * A null name makes org.json remove its key instead of storing null. Any exception during the
     * puts is logged and not rethrown.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), name);
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), duration);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
