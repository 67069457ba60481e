/*
 * Builds the JSON that travels with crash reports. The config request gets a header of app, device
 * and SDK facts; an event array holds a crash thread's name and stack. buildExtraInfo also writes
 * its array into the crash folder, where getEventFile finds it again by the folder's name.
 * dispatch attaches an events array to a report and then hands the report to a callback once.
 */
package com.ralnevan.insight.entity;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.ThrowableUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * The events a report is sent as: one upload per event, each the report plus that event.
 */
public final class EventSpec {

    public interface ThreadCallback {
        void onEvent(JSONObject eventItem);
    }

    /**
     * Names follow CrashType declaration order, so index i matches the i-th constant and the
     * length equals typeCount().
     */
    public static String[] typeNames() {
        CrashType[] types = CrashType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].getName();
        }
        return names;
    }

    public static int typeCount() {
        return CrashType.values().length;
    }

    // What the config request carries: the header of this app and device.
    public static JSONObject create() {
        Header header = Header.create(ApmInsight.getContext());
        header.addBaseInfo();
        header.addDeviceInfo();
        header.addSdkInfo();
        return header.getJson();
    }

    public static JSONArray of(Object owner) {
        return new JSONArray().put(create());
    }

    public static File getEventFile(File crashDir) {
        // The file sits inside the crash folder and is named after that folder plus a fixed
        // decoded suffix, so each folder maps to one event file name.
        return new File(crashDir, crashDir.getName() + StringDecoder.decode(""));
    }

    // The crash thread and its frames, written beside the report for the uploader.
    public static JSONArray buildExtraInfo(Throwable throwable, Thread thread, File crashDir) {
        JSONObject event = new JSONObject();
        try {
            // With no thread, put receives null, which in org.json removes the key, so the event
            // simply lacks the thread name. A failed put leaves the event partly filled instead of
            // aborting.
            event.put(StringDecoder.decode(""), thread == null ? null : thread.getName());
            event.put(StringDecoder.decode(""), ThrowableUtils.getStackTraceString(throwable));
        } catch (Throwable ignored) {
        }
        JSONArray events = new JSONArray().put(event);
        // The folder must exist before the write, so it is created first; mkdirs does nothing when
        // it already exists.
        crashDir.mkdirs();
        FileUtils.writeJsonArray(getEventFile(crashDir), events, false);
        return events;
    }

    public static Object build(Object target, Throwable error, StackTraceElement[] elements) {
        return target.getClass().getName();
    }

    public static JSONArray merge(String stack, String message, JSONArray threads) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(""), stack);
            event.put(StringDecoder.decode(""), message);
            event.put(StringDecoder.decode(""), threads);
        } catch (Throwable ignored) {
        }
        return new JSONArray().put(event);
    }

    // Hands the report on once, with the events (threads, lines) it carries attached.
    public static void dispatch(JSONObject report, JSONArray events, ThreadCallback callback) {
        if (events != null) {
            try {
                report.put(StringDecoder.decode(""), events);
            } catch (Throwable ignored) {
            }
        }
        // The callback must not be null. It is called even when events is null or attaching them
        // failed.
        callback.onEvent(report);
    }

    public static JSONArray parseThreads(String threads) {
        return FileUtils.splitToJsonArray(threads, "\n");
    }
}
