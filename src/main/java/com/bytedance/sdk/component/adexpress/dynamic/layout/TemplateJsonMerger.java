/*
 * Builds merged template JSON. mergeForType picks the item whose index matches and passes its data
 * to mergeJson as the base, with the caller's object supplying extra overrides. mergeJson folds
 * one section of the base into another and copies the base's remaining keys into a fresh object.
 * It then sets one fixed entry and layers the second object's section over the matching section of
 * the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicComponentInfo;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class TemplateJsonMerger {
    /**
     * Returns null for a null or empty list, for no item with this index, or for an item without
     * data; the first matching item wins. The item's data becomes jsonA and baseA becomes jsonB.
     */
    public JSONObject mergeForType(List<DynamicComponentInfo.Item> items, int index, JSONObject baseA) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        DynamicComponentInfo.Item target = null;
        for (DynamicComponentInfo.Item it : items) {
            if (it != null && it.index == index) {
                target = it;
                break;
            }
        }
        if (target == null) {
            return null;
        }
        JSONObject baseB = target.data;
        if (baseB == null) {
            return null;
        }
        return mergeJson(baseB, baseA);
    }

    /**
     * Copies one section of jsonA over another of its sections, copies jsonA into a new object
     * and finally merges a section of jsonB into the matching section of the result.
     */
    public static JSONObject mergeJson(JSONObject jsonA, JSONObject jsonB) {
        JSONObject result = new JSONObject();
        // A JSONException stops the merge, and the result is returned as far as it was built.
        try {
            JSONObject style = jsonA.optJSONObject(StringDecoder.decode(""));
            JSONObject overrideStyle = jsonA.optJSONObject(StringDecoder.decode(""));
            // Runs only when both sections exist, and the overriding section's keys replace the
            // base section's. optJSONObject returns the stored object, so jsonA's own section
            // changes too.
            Iterator<String> iterator = style != null && overrideStyle != null ? overrideStyle.keys() : new JSONObject().keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                style.put(key, overrideStyle.opt(key));
            }
            Iterator<String> iterator1 = jsonA.keys();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                // This key is left out of the result entirely; the other values are copied by
                // reference.
                if (TextUtils.equals(key, StringDecoder.decode(""))) {
                    continue;
                }
                if (TextUtils.equals(key, StringDecoder.decode(""))) {
                    result.put(key, style);
                } else {
                    result.put(key, jsonA.opt(key));
                }
            }
            // Written after the copy, so it overwrites any value jsonA held for this key.
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));

            JSONObject overrideExtra = jsonB.optJSONObject(StringDecoder.decode(""));
            JSONObject finalExtra = result.optJSONObject(StringDecoder.decode(""));
            // finalExtra is the same object stored in jsonA, so this merge also shows in jsonA.
            // One key of jsonB's section is never copied.
            if (overrideExtra != null && finalExtra != null) {
                Iterator<String> iterator2 = overrideExtra.keys();
                while (iterator2.hasNext()) {
                    String key = iterator2.next();
                    if (!StringDecoder.decode("").equals(key)) {
                        finalExtra.put(key, overrideExtra.opt(key));
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return result;
    }
}
