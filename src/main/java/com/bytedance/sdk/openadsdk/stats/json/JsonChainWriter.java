package com.bytedance.sdk.openadsdk.stats.json;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Lets the next writer run first, then puts the given time, or the current time when it is not positive.
 */
public class JsonChainWriter implements EventWriter {

    public EventWriter nextWriter;

    @Override
    public void write(JSONObject jsonObject, long j) throws JSONException {
        if (nextWriter != null) {
            nextWriter.write(jsonObject, j);
        }

        jsonObject.put(StringDecoder.decode(""), j <= 0 ? System.currentTimeMillis() : j);
    }

}
