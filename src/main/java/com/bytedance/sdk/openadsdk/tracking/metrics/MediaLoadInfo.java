/*
 * Fixes a media URL and a timestamp at construction, since both fields are final. writeTo then
 * serialises them into a JSONObject.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import org.json.JSONObject;

public class MediaLoadInfo implements ReportPayload {
    public final String url;

    public final long timestamp;

    public MediaLoadInfo(String url, long timestamp) {
        this.url = url;
        this.timestamp = timestamp;
    }

    /**
     * A null url makes org.json drop that key, so only the timestamp remains. Exceptions are
     * logged, not propagated.
     */
    @Override
    public void writeTo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), timestamp);
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }
}
