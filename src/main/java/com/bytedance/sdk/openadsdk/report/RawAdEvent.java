/*
 * Wraps a payload that is already built; toJson returns it unchanged, without fillJson, callbacks
 * or the built flag.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

public class RawAdEvent extends AdEvent {

    /**
     * Shared formatter with a decoded pattern and the US locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);

    public RawAdEvent(String uuid, JSONObject data) {
        super(uuid, data);
    }

    @Override
    public JSONObject toJson() {
        return data;
    }
}
