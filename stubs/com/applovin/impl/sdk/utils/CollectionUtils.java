// Stand-in for the SDK class com.applovin.impl.sdk.utils.CollectionUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;

public class CollectionUtils {

    public static JSONArray toJSONArray(List values) {
        return new JSONArray(values);
    }

    public static List<String> explode(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
                parts.add(part);
            }
        }
        return parts;
    }

    public static List<String> explode(String text) {
        return explode(text, ",");
    }

    public static Map<String, String> map(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static List<String> removeTrimmedEmptyStrings(List<String> values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                result.add(value);
            }
        }
        return result;
    }

    public static String implode(List values, int limit) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size() && i < limit; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }
}
