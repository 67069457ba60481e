// Stand-in for the ad SDK class ResponseBuilder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBuilder {
    private final JSONObject json = new JSONObject();

    public static ResponseBuilder create() {
        return new ResponseBuilder();
    }

    public ResponseBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String build() {
        return json.toString();
    }
}
