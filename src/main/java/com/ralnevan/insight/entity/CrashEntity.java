/*
 * A report held as one JSONObject. Fields are added through put, which swallows JSONException and
 * returns this for chaining. Optional values are written only when they are non-null. String
 * extras go into a nested object that is created on first use, and JSON from elsewhere is merged
 * in shallowly. The static helpers apply the same put-and-ignore rule to any JSONObject. The
 * process helpers describe the session a stored report belongs to: whether it is the current one,
 * its app state, and whether its directory exists and how many entries it holds.
 */
package com.ralnevan.insight.entity;

import android.content.Context;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.runtime.AppState;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ThrowableUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * One report: a JSON object with its header and extra fields.
 */
public class CrashEntity {
    protected JSONObject json;
    protected Header header;

    public CrashEntity() {
        // The default constructor starts from an empty object; the other one wraps the caller's
        // object itself, so later puts change that object.
        this(new JSONObject());
    }

    public CrashEntity(JSONObject json) {
        this.json = json;
    }

    public static CrashEntity create(long time, Context context, Thread thread, Throwable throwable) {
        CrashEntity entity = new CrashEntity();
        entity.put(StringDecoder.decode(""), time);
        // A null thread or throwable leaves out that key instead of failing.
        if (thread != null) {
            entity.put(StringDecoder.decode(""), thread.getName());
        }
        if (throwable != null) {
            entity.put(StringDecoder.decode(""), ThrowableUtils.getStackTraceString(throwable));
        }
        return entity;
    }

    public static CrashEntity create(long time, Context context, String stack) {
        CrashEntity entity = new CrashEntity();
        entity.put(StringDecoder.decode(""), time);
        entity.put(StringDecoder.decode(""), stack);
        return entity;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
        if (header != null) {
            // A null header clears the field but leaves any header JSON already written in place.
            put(StringDecoder.decode(""), header.getJson());
        }
    }

    public void setHeader(JSONObject headerJson) {
        setHeader(new Header(headerJson));
    }

    /**
     * A value org.json refuses, such as a non-finite double, is dropped silently while the rest of
     * the report goes on.
     */
    public CrashEntity put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public CrashEntity putString(String key, String value) {
        return putExtra(key, value);
    }

    public CrashEntity putExtra(String key, String value) {
        // Looks up the extras object and creates it on first use, so each extra after the first is
        // added to the same nested object.
        JSONObject extra = json.optJSONObject(StringDecoder.decode(""));
        if (extra == null) {
            extra = new JSONObject();
            put(StringDecoder.decode(""), extra);
        }
        try {
            extra.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public CrashEntity addTag(String key, String value) {
        return putExtra(key, value);
    }

    public void merge(JSONObject other) {
        mergeJson(json, other);
    }

    public void addData(JSONObject data) {
        merge(data);
    }

    /**
     * Each entry is written with put, so a key that is already present is overwritten.
     */
    public void addData(Map<String, ?> data) {
        if (data != null) {
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void setStartTimes(long appStartTime, long initTime) {
        put(StringDecoder.decode(""), appStartTime);
        put(StringDecoder.decode(""), initTime);
    }

    public void setPluginInfo(Map<String, Integer> pluginInfo) {
        if (pluginInfo != null) {
            put(StringDecoder.decode(""), new JSONObject(pluginInfo));
        }
    }

    public void setPatchInfo(List<String> patchInfo) {
        if (patchInfo != null) {
            put(StringDecoder.decode(""), new JSONArray(patchInfo));
        }
    }

    public void setRuntimeInfo(JSONObject runtimeInfo) {
        if (runtimeInfo != null) {
            put(StringDecoder.decode(""), runtimeInfo);
        }
    }

    public void setSystemInfo(JSONObject systemInfo) {
        if (systemInfo != null) {
            put(StringDecoder.decode(""), systemInfo);
        }
    }

    public void setActivityTracker(ActivityStateTracker tracker) {
        put(StringDecoder.decode(""), tracker.toJson());
    }

    public long getStartTime() {
        // This getter and the four below return 0 when the key is missing or its value is not a
        // number.
        return json.optLong(StringDecoder.decode(""), 0);
    }

    public int getCheckCount() {
        return json.optInt(StringDecoder.decode(""), 0);
    }

    public int getLaunchCount() {
        return json.optInt(StringDecoder.decode(""), 0);
    }

    public int getLoadState() {
        return json.optInt(StringDecoder.decode(""), 0);
    }

    public int getFilterCount() {
        return json.optInt(StringDecoder.decode(""), 0);
    }

    /**
     * Shallow merge: each top-level key of source replaces the same key in target, and nested
     * objects are not combined. A null object or an empty source changes nothing.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        JSONArray names = source.names();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            try {
                target.put(name, source.opt(name));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putAll(JSONObject target, Map<? extends String, ? extends String> values) {
        if (target == null || values == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> entry : values.entrySet()) {
            try {
                target.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }

    public static void putError(JSONObject target, Throwable error) {
        try {
            target.put(StringDecoder.decode(""), ThrowableUtils.getStackTraceString(error));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Creates the group object if it is absent, then sets the key inside it; a later call with the
     * same group adds to that object.
     */
    public static void putNested(JSONObject target, String group, String key, Object value) {
        try {
            JSONObject child = target.optJSONObject(group);
            if (child == null) {
                child = new JSONObject();
                target.put(group, child);
            }
            child.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putNestedValue(JSONObject target, String group, String key, String value) {
        putNested(target, group, key, value);
    }

    public static void addValue(JSONObject target, String group, String key, String value) {
        putNested(target, group, key, value);
    }

    public static void addStorageInfo(JSONObject target, JSONObject storage) {
        mergeJson(target, storage);
    }

    // Facts about the session a stored report came from (its group name is the session id).
    public static int getProcessFlag(String groupName) {
        return groupName != null && groupName.equals(ApmInsight.getSessionId()) ? 1 : 0;
    }

    public static int getProcessState(String groupName) {
        // Returns the current app state only for the running session; a report from an earlier
        // session gets -1.
        return getProcessFlag(groupName) == 1 ? AppState.getState() : -1;
    }

    public static int getProcessMark(String groupName) {
        // Returns 1 when the session's subdirectory exists and 0 otherwise.
        return PathUtils.getSubDir(ApmInsight.getContext(), groupName).exists() ? 1 : 0;
    }

    public static int getProcessValue(String groupName) {
        String[] names = PathUtils.getSubDir(ApmInsight.getContext(), groupName).list();
        // File.list gives null when the path is not a readable directory, so that case counts as 0
        // entries.
        return names == null ? 0 : names.length;
    }
}
