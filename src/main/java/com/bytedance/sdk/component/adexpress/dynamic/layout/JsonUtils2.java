/*
 * Static helpers that combine node styles with per-type templates from TemplateRepository.
 * applyDefaults fills gaps through copyMissingKeys, which keeps existing keys. mergeWithTemplate
 * layers objects through mergeAll, where later arguments win. The getters read strings from a
 * template sub-object, and getFirstObject pulls a nested object out of an array's first element.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.TemplateRepository;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 * 
 * <p>提供JSON对象处理相关的工具方法，包括模板处理、样式合并、
 * 数据转换和JSON数组操作等功能
 * 
 * <p>支持模板字符串转换、样式继承、默认值应用和数据合并
 */
public class JsonUtils2 {

    /**
     * Fills keys the node style lacks from the template's defaults, changing the caller's object
     * in place. With no template, defaults or style object, the caller sees no change.
     */
    public static void applyDefaults(String str, JSONObject jSONObject) {
        JSONObject defaults = TemplateRepository.getTemplate(str);
        if (defaults == null) return;

        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        JSONObject jSONObject3 = defaults.optJSONObject(text.StringDecoder.decode(""));
        if (jSONObject3 == null) return;
        copyMissingKeys(jSONObject3, jSONObject);
    }

    public static String withPrefix(String str) {
        // 46 is '.', so a name without a dot gets a suffix; every name then gets a fixed prefix.
        String concat = str.indexOf(46) < 0 ? str + text.StringDecoder.decode("") : str;
        return text.StringDecoder.decode("") + concat;
    }

    /**
     * Returns null when the type has no template. Otherwise, in mergeAll, the nested first object
     * overrides the template sub-object, which overrides the node style.
     */
    public static JSONObject mergeWithTemplate(String string, JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject jSONObject3 = TemplateRepository.getTemplate(string);
        if (jSONObject3 == null) return null;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject jSONObject4 = jSONObject3.optJSONObject(text.StringDecoder.decode(""));
        return mergeAll(jSONObject2, jSONObject4, jSONObject);
    }

    public static void copyMissingKeys(JSONObject jSONObject, JSONObject jSONObject2) {
        // A null target becomes a local object, so keys copied into it are lost to the caller.
        if (jSONObject2 == null) jSONObject2 = new JSONObject();

        if (jSONObject == null) {
            return;
        }

        Iterator<String> keys = jSONObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            if (!jSONObject2.has(key)) {
                try {
                    jSONObject2.put(key, jSONObject.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds a new object from the arguments in order, skipping nulls, with later values
     * overwriting earlier ones: {a:1} then {a:2,b:3} gives {a:2,b:3}.
     */
    public static JSONObject mergeAll(JSONObject... aJsonObject) {
        JSONObject newJson = new JSONObject();

        for (JSONObject jsonObject : aJsonObject) {
            if (jsonObject == null) continue;
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    newJson.put(key, jsonObject.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return newJson;
    }

    /**
     * Returns null when the template or its sub-object is missing, and an empty string when only
     * the key is missing.
     */
    public static String getTemplateString(String node) {
        JSONObject jSONObject = TemplateRepository.getTemplate(node);
        if (jSONObject == null) {
            return null;
        }

        JSONObject jSONObject2 = jSONObject.optJSONObject(text.StringDecoder.decode(""));
        if (jSONObject2 == null) {
            return null;
        }

        String string = jSONObject2.optString(text.StringDecoder.decode(""));
        return string;
    }

    public static String getTemplateValue(String str, String str2) {
        JSONObject jSONObject = TemplateRepository.getTemplate(str);
        if (jSONObject == null) {
            return null;
        }

        JSONObject jSONObject2 = jSONObject.optJSONObject(text.StringDecoder.decode(""));
        if (jSONObject2 == null) {
            return null;
        }

        String tag = jSONObject2.optString(str2);
        return tag;
    }

    /**
     * Returns null for a null or empty array, or when the first element is not an object.
     */
    public static JSONObject getFirstObject(JSONArray jSONArray) {
        if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        }
        JSONObject optJSONObject = jSONArray.optJSONObject(0);
        if (optJSONObject == null) {
            return null;
        }
        return optJSONObject.optJSONObject(text.StringDecoder.decode(""));
    }
}
