/*
 * Records only a start and an end time. writeTo serialises both into a JSONObject under keys from
 * StringDecoder.decode.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class TimeRangeStats implements ReportPayload {
    public long startTime;
    public long endTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * A null json is ignored. A put that throws is logged and swallowed, leaving json with
     * whatever was added first.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // 添加基础时间字段
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
