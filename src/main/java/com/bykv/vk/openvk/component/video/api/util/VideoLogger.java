/*
 * A static logging gate keyed on an enabled flag and a minimum level, with an optional global
 * prefix tag. Error calls reach Log.e when logging is enabled, a message or throwable is present,
 * and the level allows ERROR. Debug and info calls only pass their checks and build the tag or
 * arguments. Logging stays off until enable() runs, which also lowers the level to DEBUG;
 * disable() raises it to ASSERT.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;
import android.util.Log;

import text.StringDecoder;

public class VideoLogger {
    public static boolean enabled;
    /**
     * Lower values let more calls pass; once logging is enabled, Log.INFO lets info and error
     * calls through.
     */
    public static int level = Log.INFO;
    public static String tag = "";
    
    public static void setTag(String tag) {
        VideoLogger.tag = tag;
    }
    
    public static void disable() {
        enabled = false;
        // ASSERT is above ERROR, so while logging is disabled, even error calls fail the level
        // check.
        setLevel(Log.ASSERT);
    }
    
    public static boolean isEnabled() {
        return enabled;
    }
    
    public static void setLevel(int level) {
        VideoLogger.level = level;
    }
    
    public static void logError(String logTag, String message) {
        if (enabled && message != null && level <= Log.ERROR) {
            Log.e(buildTag(logTag), message);
        }
    }
    
    public static void enable() {
        enabled = true;
        setLevel(Log.DEBUG);
    }
    
    public static void logInfo(String message) {
        if (!enabled) {
            return;
        }
        // Uses a fixed decoded tag and delegates to the two-argument form.
        logInfo(StringDecoder.decode(""), message);
    }
    
    // Debug and info levels only build the tag; nothing is written to the log.
    public static void logDebug(String logTag, String message) {
        if (enabled && message != null && level <= Log.DEBUG) {
            buildTag(logTag);
        }
    }
    
    public static void logInfo(String logTag, String message) {
        if (enabled && message != null && level <= Log.INFO) {
            buildTag(logTag);
        }
    }
    
    public static void logError(String logTag, String message, Throwable throwable) {
        if (enabled && (message != null || throwable != null) && level <= Log.ERROR) {
            Log.e(buildTag(logTag), message, throwable);
        }
    }
    
    public static void logDebug(String logTag, String message, Throwable throwable) {
        if (enabled && (message != null || throwable != null) && level <= Log.DEBUG) {
            buildTag(logTag);
        }
    }
    
    public static void logInfo(String logTag, String message, Throwable throwable) {
        if (enabled && (message != null || throwable != null) && level <= Log.INFO) {
            buildTag(logTag);
        }
    }
    
    public static String buildTag(String logTag) {
        // An empty global tag leaves the caller's tag unchanged.
        if (TextUtils.isEmpty(tag)) {
            return logTag;
        }
        // The prefixed tag goes through joinArgs as a single argument, which appends a trailing
        // space to it.
        return joinArgs(StringDecoder.decode("") + tag + StringDecoder.decode("") + logTag + StringDecoder.decode(""));
    }
    
    public static void logDebug(String logTag, Object... args) {
        if (enabled && args != null && level <= Log.DEBUG) {
            buildTag(logTag);
            joinArgs(args);
        }
    }
    
    public static void logInfo(String logTag, Object... args) {
        if (enabled && args != null && level <= Log.INFO) {
            buildTag(logTag);
            joinArgs(args);
        }
    }
    
    public static String joinArgs(Object... args) {
        // Null or empty arguments give an empty string.
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            if (arg != null) {
                builder.append(arg.toString());
            } else {
                // A null argument is written as a fixed decoded placeholder instead of causing an
                // exception.
                builder.append(StringDecoder.decode(""));
            }
            // Every item, including the last, is followed by a space: ("a", 1) gives "a 1 ".
            builder.append(" ");
        }
        return builder.toString();
    }
}
