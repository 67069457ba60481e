/*
 * Process-wide logging gate for the bridge: every method does nothing while enabled is false. When
 * enabled, warn and error write to the Android log, info evaluates a tag and drops the message,
 * and throwIfEnabled turns diagnostic checks into thrown exceptions.
 */
package com.bytedance.sdk.component.bridge;

import android.util.Log;

import text.StringDecoder;

/**
 * log合集
 */
public class BridgeLogger {
    /**
     * Static, so it applies to every bridge in the process.
     */
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        BridgeLogger.enabled = enabled;
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(StringDecoder.decode(""), msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            // 仅解码标签，消息不输出
            StringDecoder.decode("");
        }
    }

    public static void error(String msg, Throwable e) {
        if (enabled) {
            Log.e(StringDecoder.decode(""), msg, e);
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(e));
        }
    }

    public static void warnWithStack(String msg, Throwable e) {
        if (enabled) {
            Log.w(StringDecoder.decode(""), msg, e);
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(e));
        }
    }

    /**
     * Callers must handle the path where this returns normally, as checkActive does by returning
     * false.
     */
    public static void throwIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }
}
