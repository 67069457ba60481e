// Stand-in for the ad SDK class Logger (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.util;

public class Logger {
    public static void debug(java.lang.String p0, java.lang.String p1) { }
    public static void info(java.lang.String p0, java.lang.String p1) { }
    public static void log(java.lang.String p0, java.lang.String p1) { }
    public static Object logDebug(java.lang.String p0, java.lang.String p1) { return null; }
    public static void setLogLevel(java.lang.Object p0) { }
    public static class LogLevel {
        public static Object DEBUG;
    }
    public static interface LogSink {
        void logDebug(String tag, String msg) ;
        void logError(String tag, String msg) ;
    }
}
