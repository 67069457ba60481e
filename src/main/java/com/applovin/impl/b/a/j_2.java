/*
 * Loads one of three raw JSON resources and builds a list of d from the array inside it.
 */
package com.applovin.impl.b.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class j_2 {

    @NonNull
    public static List<d> a(@NonNull final o_2 sdk) {
        return a(R.raw.applovin_consent_flow_privacy_policy, sdk);
    }

    @NonNull
    public static List<d> b(@NonNull final o_2 sdk) {
        return a(R.raw.applovin_consent_flow_terms_of_service_and_privacy_policy, sdk);
    }

    @NonNull
    public static List<d> c(@NonNull final o_2 sdk) {
        return a(R.raw.applovin_consent_flow_gdpr, sdk);
    }

    @NonNull
    public static List<d> a(
            @RawRes int resourceId,
            @NonNull final o_2 sdk) {

        final String jsonString = w.a(
                resourceId,
                o_2.au(),
                sdk
        );
        // A resource that reads as empty, or that does not parse into a JSON object, throws
        // IllegalStateException instead of yielding a list.
        if (TextUtils.isEmpty(jsonString)) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        final JSONObject json = JsonUtils.jsonObjectFromJsonString(jsonString, null);

        if (json == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // A missing array gives an empty list rather than an error.
        final JSONArray jsonArray = JsonUtils.getJSONArray(
                json,
                StringDecoder.decode(""), new JSONArray()
        );
        final List<d> actions = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Elements that are not objects are passed to d.a as empty objects. The list therefore
            // has one entry per array element, including any null that d.a returns.
            final JSONObject jsonObject = JsonUtils.getJSONObject(
                    jsonArray,
                    i,
                    new JSONObject()
            );
            actions.add(d.a(jsonObject, sdk));
        }
        return actions;
    }
}
