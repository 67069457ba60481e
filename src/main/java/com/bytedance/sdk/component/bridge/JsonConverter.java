/*
 * Converts between JSON text and method argument or return types. org.json objects are handled
 * directly and everything else goes through the JsonAdapter. Both directions call validate, which
 * checks the text's start and end against fixed strings and throws only when logging is enabled.
 */
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/** JSON工具类 */
public class JsonConverter {
    public JsonAdapter adapter;

    public JsonConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    public static JsonConverter create(JsonAdapter adapter) {
        return new JsonConverter(adapter);
    }

    public <T> T fromJson(String string, Type paramType) throws JSONException {
        validate(string);
        // JSONObject and its subclasses are built straight from the text, bypassing the adapter.
        if (paramType.equals(JSONObject.class) || (paramType instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) paramType))) {
            return (T) new JSONObject(string);
        }
        return adapter.fromJson(string, paramType);
    }

    /**
     * 序列化JSON
     *
     * @param object 目标对象
     * @param <T>    泛型
     */
    public <T> String toJson(T object) {
        // Null yields a fixed string without reaching the adapter or validate.
        if (object == null) {
            return StringDecoder.decode("");
        }

        String jsonStr;
        // org.json values use their own toString; everything else is serialized by the adapter.
        if (object instanceof JSONObject || object instanceof JSONArray) {
            jsonStr = object.toString();
        } else {
            jsonStr = adapter.toJson(object);
        }

        validate(jsonStr);
        return jsonStr;
    }

    public static void validate(String jsonStr) {
        if (!jsonStr.startsWith(StringDecoder.decode("")) || !jsonStr.endsWith(StringDecoder.decode(""))) {
            BridgeLogger.throwIfEnabled(new IllegalArgumentException(StringDecoder.decode("") + jsonStr));
        }
    }
}
