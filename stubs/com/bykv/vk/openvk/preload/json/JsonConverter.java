// Stand-in for the ad SDK class JsonConverter (not in this project; members are those the fragments call), backed by Gson.
package com.bykv.vk.openvk.preload.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

public class JsonConverter {
    private final Gson gson = new Gson();
    public boolean lenient;

    public Object fromJson(com.bykv.vk.openvk.preload.json.stream.JsonReader p0, java.lang.reflect.Type p1) {
        p0.setLenient(p0.lenient);
        return gson.fromJson(p0, p1);
    }

    public String toJson(Object p0) { return gson.toJson(p0); }

    public static void assertFullConsumption(Object value, com.bykv.vk.openvk.preload.json.stream.JsonReader reader) {
        try {
            if (value != null && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IllegalStateException();
            }
        } catch (java.io.IOException e) {
            throw new JsonIOException(e);
        }
    }
}
