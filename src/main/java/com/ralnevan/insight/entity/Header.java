/*
 * Accumulates report header fields into one JSONObject, which every getter returns live, without
 * copying. Callers start from create and then call the add methods they need. Each add writes
 * through put, which drops JSON errors so one bad value does not stop the rest. Base info covers
 * package and app id, runtime info the process name and session id, device info the Build fields,
 * and SDK info the monitor version.
 */
package com.ralnevan.insight.entity;

import android.content.Context;
import android.os.Build;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.record.CrashRecorder;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.util2.ProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * The header of a report: app, device and runtime facts.
 */
public class Header {
    public Context context;
    public JSONObject json;

    public Header(JSONObject json) {
        this.json = json;
    }

    /**
     * Only headers built with a context get the package name. The JSONObject constructor leaves
     * context null, and addAppInfo then writes nothing.
     */
    public Header(Context context) {
        this(new JSONObject());
        this.context = context;
    }

    public static Header create(Context context) {
        return new Header(context);
    }

    public static Header create(Context context, long crashTime) {
        Header header = new Header(context);
        // Crash time goes in first, then device info and base info; SDK and runtime info are left
        // to the caller.
        header.put(StringDecoder.decode(""), crashTime);
        addDeviceInfo(header);
        header.addBaseInfo();
        return header;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }

    public JSONObject getHeaderJson() {
        return json;
    }

    /**
     * A null value removes the key under org.json rules. For example, a null app id leaves no app
     * id field rather than a null one.
     */
    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void addBaseInfo() {
        addAppInfo();
        put(StringDecoder.decode(""), ApmInsight.getConfig().getAppId());
    }

    public void addAppInfo() {
        if (context != null) {
            put(StringDecoder.decode(""), context.getPackageName());
        }
    }

    public void addRuntimeInfo() {
        // Reads the process name from the ApmInsight context, not this header's context.
        put(StringDecoder.decode(""), ProcessUtils.getProcessName(ApmInsight.getContext()));
        put(StringDecoder.decode(""), ApmInsight.getSessionId());
    }

    public void addCustomInfo() {
        CrashEntity.mergeJson(json, ApmInsight.getCallbackCenter().getCustomData());
    }

    public void addDeviceInfo() {
        put(StringDecoder.decode(""), Build.MODEL);
        put(StringDecoder.decode(""), Build.MANUFACTURER);
        put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        put(StringDecoder.decode(""), Build.VERSION.RELEASE);
    }

    public void addSdkInfo() {
        put(StringDecoder.decode(""), ApmInsight.VERSION);
    }

    /**
     * Null-tolerant wrappers, unlike fillBase and fillRuntime, which need a non-null header.
     */
    public static void addDeviceInfo(Header header) {
        if (header != null) {
            header.addDeviceInfo();
        }
    }

    public static void addFinalInfo(Header header) {
        if (header != null) {
            header.addSdkInfo();
        }
    }

    public static void fillBase(Header header) {
        header.addBaseInfo();
    }

    public static void fillRuntime(Header header) {
        header.addRuntimeInfo();
    }

    public static int getFilterValue() {
        return LimitChecker.getStatus();
    }

    public static int getExtraFilterValue() {
        return LimitChecker.getCount();
    }

    public static boolean isMarked(JSONObject headerJson) {
        // False for a null header and when the flag is absent or not readable as a boolean.
        return headerJson != null && headerJson.optBoolean(StringDecoder.decode(""), false);
    }

    public static int getCrashCount() {
        return CrashRecorder.getInstance().getCount();
    }

    public static int getInitState() {
        return Npth.isInitialized() ? 1 : 0;
    }
}
