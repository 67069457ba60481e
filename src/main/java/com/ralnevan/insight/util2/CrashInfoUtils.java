/*
 * Attaches a crash summary string, built from the configured id, the crash time stored in the JSON
 * and the crash type, to either the crash's own JSON or a header's JSON. addCrashInfo only unwraps
 * the entity and passes its JSON on to addCrashInfoToJson, which does all the work.
 */
package com.ralnevan.insight.util2;

import android.text.TextUtils;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public final class CrashInfoUtils {

    public static void addCrashInfo(CrashEntity entity, Header header, CrashType crashType) {
        if (entity == null) {
            return;
        }
        addCrashInfoToJson(entity.getJson(), header, crashType);
    }

    public static void addCrashInfoToJson(JSONObject json, Header header, CrashType crashType) {
        if (json == null || crashType == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric, so a JSON without a usable
        // positive time gets nothing added.
        long crashTime = json.optLong(StringDecoder.decode(""));
        String crashId = ApmInsight.getConfig().getId();
        if (crashTime > 0 && !TextUtils.isEmpty(crashType.getName())) {
            try {
                // The type is appended through its toString, while the check above only requires
                // getName to be non-empty.
                String crashInfo = StringDecoder.decode("") + crashId + StringDecoder.decode("") + crashTime + StringDecoder.decode("") + crashType;
                // With a header the info goes into the header's JSON instead of the given object
                if (header != null) {
                    json = header.getJson();
                    // A header without JSON ends the call, so nothing is written to the original
                    // object either.
                    if (json == null) {
                        return;
                    }
                    json.put(StringDecoder.decode(""), crashInfo);
                } else {
                    json.put(StringDecoder.decode(""), crashInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
