/*
 * Parses a JSON object into a DynamicComponentInfo with three string fields and a list of indexed
 * JSON items. A null input gives null, and missing string fields become empty strings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static text.StringDecoder.decode;

public class DynamicComponentInfo {
    public String type;
    public String version;
    public String source;
    public List<Item> items;

    public static class Item {
        public int index;
        public JSONObject data;
    }

    public static DynamicComponentInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {return null;}
        DynamicComponentInfo info = new DynamicComponentInfo();

        // The item array is read as a string and then parsed again. A missing value gives "",
        // which fails to parse, so items is left empty.
        String itemsJson = jsonObject.optString(decode(""));
        List<Item> items = new ArrayList<>();
        try {
            JSONArray itemsArray = new JSONArray(itemsJson);
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject tmp = itemsArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, and a missing index defaults to
                // 0.
                if (tmp == null) {continue;}
                DynamicComponentInfo.Item item = new DynamicComponentInfo.Item();
                item.index = tmp.optInt(decode(""));
                // The data field is itself JSON text. If it fails to parse, the catch ends the
                // whole loop and keeps only the items already added. items is still assigned, so
                // it is never null.
                item.data = new JSONObject(tmp.optString(decode("")));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        info.items = items;

        info.type = jsonObject.optString(decode(""));
        info.version = jsonObject.optString(decode(""));
        info.source = jsonObject.optString(decode(""));
        return info;
    }
}
