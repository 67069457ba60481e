/*
 * Ties one ReportPayload to the ad model, session id and optional extra JSON it belongs to. A
 * reported flag lets callers mark the record once it has been sent. Extra data is created on first
 * access through getExtra.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import org.json.JSONObject;

/**
 * 追踪记录包装类，关联AdModel与数据载体
 *
 * @param <T> 实现ReportPayload的具体类型
 */
public class TrackingRecord<T extends ReportPayload> {
    public AdModel adModel;
    public String sessionId;
    public JSONObject extra;
    public T payload = null;
    /**
     * Starts false. Only setReported changes it, or a direct write to this public field.
     */
    public boolean reported = false;

    public TrackingRecord(AdModel mAdModel, String sessionId, JSONObject extra, T payload) {
        this.adModel = mAdModel;
        this.sessionId = sessionId;
        this.extra = extra;
        this.payload = payload;
    }

    // Getter和Setter
    public AdModel getAdModel() {
        return adModel;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Creates and stores an empty JSONObject when extra is null. After this call the field is
     * non-null, and later calls return the same object.
     */
    public JSONObject getExtra() {
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    public T getPayload() {
        return payload;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
