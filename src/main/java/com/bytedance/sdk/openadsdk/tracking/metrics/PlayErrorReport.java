/*
 * Describes one playback error: a session id, start and end times, a numeric code, and type and
 * reason strings. Callers set any subset through the setters. writeTo then copies all six fields
 * into a JSONObject, with unset fields falling back to Java defaults.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class PlayErrorReport implements ReportPayload {
    public String sessionId;
    public long startTime;
    public long endTime;
    public int code;
    public String type;
    public String reason;


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Writes in field order under decoded keys. Under org.json, a null sessionId, type or reason
     * removes that key, so output can hold anywhere from three to six entries. A throw part way is
     * logged, and earlier keys stay written.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), sessionId);
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), reason);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
