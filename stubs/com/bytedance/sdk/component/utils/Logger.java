// Stand-in for the ad SDK class Logger (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class Logger {
    public static void c(java.lang.String p0, java.lang.Throwable p1) { }
    public static void d(java.lang.String p0) { }
    public static void d(java.lang.String p0, java.lang.String p1) { }
    public static void d(java.lang.String p0, java.lang.String p1, int p2) { }
    public static void d(java.lang.String p0, java.lang.String p1, int p2, java.lang.String p3, java.lang.String p4) { }
    public static void d(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void d(java.lang.String p0, java.lang.Throwable p1) { }
    public static void debug(java.lang.String p0) { }
    public static void debug(java.lang.String tag, Object[] args) { }
    public static com.bytedance.sdk.openadsdk.jsbridge.PlayableLogger.LogListener debug(java.lang.String p0, java.lang.String p1) { return null; }
    public static com.bytedance.sdk.openadsdk.jsbridge.PlayableLogger.LogListener debug(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static com.bytedance.sdk.openadsdk.jsbridge.PlayableLogger.LogListener debug(java.lang.String p0, java.lang.String p1, org.json.JSONException p2) { return null; }
    public static void e(java.lang.String p0, java.lang.String p1) { }
    public static void error(java.lang.String p0, java.lang.String p1) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void error(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void error(java.lang.String p0, java.lang.String p1, org.json.JSONException p2) { }
    public static void exception(java.lang.String p0, java.io.IOException p1) { }
    public static void exception(java.lang.String p0, java.lang.Throwable p1) { }
    public static String formatTag(java.lang.String p0) { return p0; }
    public static Object info(java.lang.String p0, java.lang.String p1) { return null; }
    public static void info(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static boolean isDebug() { return false; }
    public static boolean isDebugEnabled() { return false; }
    public static void log(java.lang.String p0) { }
    public static void log(java.lang.String p0, java.lang.String p1) { }
    public static Object log(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) { }
    public static void log(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void log(java.lang.String p0, java.lang.String p1, org.json.JSONException p2) { }
    public static Object logArgs(java.lang.String p0, java.lang.Object[] p1) { return null; }
    public static Object logDebug(java.lang.String p0, java.lang.String p1, Object p2, java.lang.String p3, long p4, java.lang.String p5, long p6, java.lang.String p7, Object p8) { return null; }
    public static Object logDebug(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, java.lang.String p5, int p6) { return null; }
    public static Object logError(java.lang.String p0, java.lang.String p1) { return null; }
    public static void logThrowable(java.lang.String p0, java.lang.String p1, java.lang.Exception p2) { }
    public static void logThrowable(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void logThrowable(java.lang.String p0, java.lang.String p1, org.json.JSONException p2) { }
    public static void logWarning(java.lang.String p0, java.lang.String p1) { }
    public static void trace(java.lang.String p0, java.lang.String p1) { }
    public static void warn(java.lang.String p0) { }
    public static void warn(java.lang.String p0, java.lang.String p1) { }
    public static void warn(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void debug(String tag, String msg, boolean value) { }
}
