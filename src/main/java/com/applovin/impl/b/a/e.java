/*
 * Wraps a JSON object as a d, exposing two strings looked up through a(key) and a list of f
 * entries parsed from a nested array. i_2$2 casts to this type and shows e() as an alert's title,
 * f() as its message and g() as its buttons.
 */
package com.applovin.impl.b.a;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class e
        extends d {

    public e(
            @NonNull final JSONObject json,
            @NonNull final o_2 sdk) {
        super(json, sdk);
    }

    public String e() {
        return a(StringDecoder.decode(""));
    }

    public String f() {
        return a(StringDecoder.decode(""));
    }

    public List<f> g() {
        JSONArray jsonArray = JsonUtils.getJSONArray(
                b,
                StringDecoder.decode(""),
                null
        );

        List<f> buttons = new ArrayList<>();
        // Elements that are not JSON objects are skipped, as are those for which f.a returns null,
        // so the list can be shorter than the array. A new list is built on every call.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJSONObject(
                    jsonArray,
                    i,
                    null
            );
            if (jsonObject != null) {
                final f button = f.a(jsonObject, a_4);
                if (button != null) {
                    buttons.add(button);
                }
            }
        }
        return buttons;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins a(), b(), c(), e(), f() and g() between decoded literals, so each call parses the
        // button array again.
        return StringDecoder.decode("")
                + a()
                + StringDecoder.decode("")
                + b()
                + StringDecoder.decode("")
                + c()
                + StringDecoder.decode("")
                + e()
                + StringDecoder.decode("")
                + f()
                + StringDecoder.decode("")
                + g()
                + StringDecoder.decode("");
    }
}
