/*
 * Flattens one JSON object one level deep into a string-keyed map. Compound keys are built from
 * the parent key, decoded joining strings, array indexes and child keys. flatten must run before
 * get or has, because both read only the map it fills. Two decoded key names get special handling,
 * and later writes to the same compound key overwrite earlier ones.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static text.StringDecoder.decode;

public class JsonFlattener {
    public JSONObject json;
    /**
     * Public and mutable, so callers can read or change the flattened entries directly.
     */
    public HashMap<String, Object> values = new HashMap<>();

    public JsonFlattener(JSONObject json) {
        this.json = json;
    }

    public Object get(String p) {
        if (values.containsKey(p)) {
            return values.get(p);
        }
        return null;
    }

    public boolean has(String p) {
        return values.containsKey(p);
    }

    public void flatten() {
        Iterator<String> keyIter = json.keys();
        while (keyIter.hasNext()) {
            String key = keyIter.next();
            Object value = json.opt(key);

            if (TextUtils.equals(decode(""), key)) {
                // Only object elements are expanded. The field w of element 1 lands under key,
                // joiner, 1, joiner, w. A non-array value under this key is dropped.
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        JSONObject item = ((JSONArray) value).optJSONObject(i);
                        if (item == null) { continue; }
                        Iterator<String> itemIter = item.keys();
                        while(itemIter.hasNext()) {
                            String itemKey = itemIter.next();
                            Object itemValue = item.opt(itemKey);
                            values.put(key + decode("") + i + decode("") + itemKey, itemValue);
                        }
                    }
                }
            } else {
                if (TextUtils.equals(decode(""), key)) {
                    // The value must be a string holding a JSON object. Any other type, or text
                    // that fails to parse, stores nothing for this key.
                    if (value instanceof String) {
                        try {
                            JSONObject ruleValue = new JSONObject((String) value);
                            Iterator<String> ruleValueIter = ruleValue.keys();
                            while(ruleValueIter.hasNext()) {
                                String ruleKey = ruleValueIter.next();
                                Object ruleObject = ruleValue.opt(ruleKey);
                                // Array fields are spread into one entry per element under key,
                                // joiner, field, joiner, index, except for the two excluded names.
                                // Every other field is stored whole under key, joiner, field.
                                if (ruleObject instanceof JSONArray && !TextUtils.equals(ruleKey,decode("")) && !TextUtils.equals(ruleKey, decode(""))) {
                                    for (int i = 0; i < ((JSONArray) ruleObject).length(); i++) {
                                        values.put(key + decode("") + ruleKey + decode("") + i, ((JSONArray) ruleObject).opt(i));
                                    }
                                    continue;
                                }
                                values.put(key + decode("") + ruleKey, ruleObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Flattening goes one level only, so any deeper objects or arrays stay as
                    // single entries.
                    if (value instanceof JSONObject) {
                        if (value != null) {
                            Iterator<String> itemIter = ((JSONObject) value).keys();
                            while(itemIter.hasNext()) {
                                String itemKey = itemIter.next();
                                Object itemValue = ((JSONObject) value).opt(itemKey);
                                values.put(key + decode("") + itemKey, itemValue);
                            }
                        }
                    } else {
                        // Scalars and arrays under any other key are stored unchanged under the
                        // original key.
                        values.put(key, value);
                        if (value instanceof String) {
                            values.put(key, value);
                        }
                    }
                }
            }
        }
    }
}
